package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the model objects that are modules of a device: a timeline base that is also a context,
 * so that it answers for the facets it carries.
 */
public abstract class ModuleBase2 extends AbstractTimelineBase implements Context2
{
  protected ModuleBase2()
  {
  }
}
