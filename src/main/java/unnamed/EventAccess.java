package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that an event object answers: itself as a group and a context, and its type
 * descriptors.
 */
public interface EventAccess
{
  Group asGroup();

  Device2 getDeviceType();

  Context2 asContext();

  Clip2 getClipType();
}
