package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A port that carries notes.
 */
public class NotePort extends InputPort
{
  private String name;

  public static NotePort create(final String name)
  {
    // A track's note port is the note input port its input ports connect.
    final NotePort port = new NoteInputPort();
    port.name = name;
    return port;
  }

  public NotePort()
  {
  }

  public String getName()
  {
    return name;
  }
}
