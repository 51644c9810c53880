package unnamed;

/**
 * An input port that takes notes.
 */
public class NoteInputPort extends NotePort
{
  protected NoteInputPort()
  {
  }

  public static NoteInputPort create()
  {
    return new NoteInputPort();
  }
}
