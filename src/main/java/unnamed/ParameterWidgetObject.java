package unnamed;

import com.drarovan.ramona.core.Context2;

/** A modulatable widget that edits one parameter, and is a context for it. */
public abstract class ParameterWidgetObject extends ModulatableWidget implements Context2
{
  protected ParameterWidgetObject()
  {
  }

  /**
   * The parameter widget this one stands for; a widget is its own core unless a model resolves
   * it to another (see AbstractInvariantObject). Not the device core of ModulatableWidget.getCore.
   */
  public ParameterWidgetObject getCoreWidget()
  {
    return this;
  }
}
