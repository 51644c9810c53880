package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A port through which a device sends its output.
 */
public class OutputPort extends Group
{
  private String name;

  public static OutputPort create(final String name)
  {
    final OutputPort port = new OutputPort();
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
