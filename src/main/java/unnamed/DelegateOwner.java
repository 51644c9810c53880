package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProjectContext;

/**
 * An object that works through a delegate, seen at each level: the context levels answer its
 * owner's context, the instance levels a new delegate.
 */
public interface DelegateOwner
{
  PresetSlot getPresetSlot();

  OwnerContextBase getOwnerContextBase();

  DelegatingBase getDelegatingBase();

  TextContext getTextContext();

  Context2 getCoreContext();

  Group getGroup();

  ProjectContext getProjectContext();
}
