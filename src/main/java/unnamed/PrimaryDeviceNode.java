package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The device of a container that its other devices are grouped around.
 */
public class PrimaryDeviceNode extends Group
{
  private String name;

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
