package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base type descriptor of SurgeClassicOscillatorPanelWidget: a named type singleton with an id. Its registry steps are
 * configure (the parent type), populate (the fields, inherited ones first) and finish. It declares no
 * fields of its own, so an id that reaches it is unknown.
 */
public class PanelWidgetBase extends Device2<Object>
{
  protected final List ownFields = new ArrayList();
  private List fields = Collections.emptyList();

  /** The root type, the parent type its direct subtypes take their fields from. */
  public static final PanelWidgetBase DEFAULT_LAYOUT = new PanelWidgetBase("panel_widget_base", 0);

  protected PanelWidgetBase(String name, int id)
  {
    super(name, id);
  }

  private Parameter3 componentParameter;

  /** The parameter that holds the component a panel widget of this type shows, made on first use. */
  public Parameter3 getParameter()
  {
    if (componentParameter == null) {
      componentParameter = new BasicParameter("component", 0, this, getName(), "component", true, 0);
    }
    return componentParameter;
  }

  @Override
  public void configure()
  {
    // The root adds nothing of its own.
  }

  @Override
  protected void populate(List list)
  {
    list.addAll(ownFields);
  }

  @Override
  public void finish()
  {
    // The root adds nothing of its own.
  }

  /** First registry step: the type names its parent type. */
  @Override
  public void initialize()
  {
    configure();
  }

  /** Second registry step: the fields, inherited ones first. */
  @Override
  public void resolve()
  {
    final List names = new ArrayList();
    populate(names);
    fields = Collections.unmodifiableList(names);
  }

  /** Last registry step. */
  @Override
  public void complete()
  {
    finish();
  }

  public List getFields()
  {
    return fields;
  }

  /** The panel of this type as a module. */
  protected ModuleBase2 createModule()
  {
    throw new UnsupportedOperationException(getName() + " has no instances of its own");
  }
}
