package unnamed;

import com.drarovan.ramona.core.Context2;

/** A modulatable widget that edits one parameter, and is a context for it. */
public abstract class ParameterWidgetObject extends ModulatableWidget implements Context2
{
  protected ParameterWidgetObject()
  {
  }
}
