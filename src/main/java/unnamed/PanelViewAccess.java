package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that ControlPanelBase answers: itself at each level of its widget chain, and the
 * type descriptors of those levels.
 */
public interface PanelViewAccess
{
  AbstractTimelineBase asAbstractTimelineBase();

  Device2 getDevice2();

  Context2 asContext2();

  DelegateDescriptor getDelegateDescriptor();

  Group asGroup();

  Clip2 getClip2();
}
