package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the panels that edit the parameters of a zone: a panel is set up for the zone provider
 * it shows and torn down again, and keeps the bindings between its controls and the parameters.
 */
public abstract class ParamPanelBase extends ContainerWidget
{
  private ZoneProvider provider;
  private final List<Object[]> bindings = new ArrayList<Object[]>();
  private boolean created;

  protected ParamPanelBase()
  {
  }

  /** Prepares the empty panel; subclasses build their controls after this. */
  protected void initPanel()
  {
    initialize();
  }

  /** Builds the controls that do not depend on a zone. */
  protected void setupControls()
  {
  }

  protected void onCreated()
  {
    created = true;
  }

  public boolean isCreated()
  {
    return created;
  }

  public Component getRootNode()
  {
    return this;
  }

  public ZoneProvider getProvider()
  {
    return provider;
  }

  /** Shows the given zone provider; subclasses bind their controls to its parameters. */
  protected void setup(ZoneProvider context)
  {
    this.provider = context;
  }

  /** Stops showing the zone provider and drops the bindings made for it. */
  protected void teardown(ZoneProvider context)
  {
    bindings.clear();
    if (provider == context) {
      provider = null;
    }
  }

  /** Binds a control to the parameter (or setting) it edits. */
  protected void bind(Object control, Object parameter)
  {
    bindings.add(new Object[] {control, parameter});
  }

  public int getBindingCount()
  {
    return bindings.size();
  }

  private ParamPanelContext context;

  /** The scales and theme fonts the panel's controls use; made once. */
  public ParamPanelContext getContext()
  {
    if (context == null) {
      context = new ParamPanelContext();
    }
    return context;
  }

  public void setContext(ParamPanelContext context)
  {
    this.context = context;
  }
}
