package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A port through which a device receives its input.
 */
public class InputPort extends Group
{
  private String name;

  public static InputPort create(final String name)
  {
    final InputPort port = new InputPort();
    port.name = name;
    return port;
  }

  public String getName()
  {
    return name;
  }

  /** Attaches this node to owner under member; setParent(null, null) detaches it. */
  public void setParent(final MemberId member, final Group owner)
  {
    attach(member, owner);
  }
}
