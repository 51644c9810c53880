package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that AbstractParameter answers; it is its only implementer.
 */
public interface Parameter
{
  void dispose();

  Group asGroup();

  Device2 getDeviceType();

  Context2 asContext();

  Clip2 getClipType();

  /** True while the parameter is attached to the model. */
  boolean isAttached();

  /** The track the parameter lies on, or null when it lies on none. */
  default Track2 getOwnerTrack()
  {
    return asGroup().findAncestor(Track2.class);
  }
}
