package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The port of a container through which its primary device is reached.
 */
public class PrimaryPort extends Group implements PortNode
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
