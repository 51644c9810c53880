package unnamed;

/**
 * Adapts a target's parameters to a list: the list's model, and the header content that names
 * the model shown.
 */
public class ParameterListAdapter
{
  private final Object target;
  private final WidgetFactory6 widgetFactory = new WidgetFactory6(this);
  private Object model;

  public ParameterListAdapter(final Object target)
  {
    this.target = target;
  }

  public Object getTarget()
  {
    return target;
  }

  public void setModel(final Object model)
  {
    this.model = model;
  }

  public Object getModel()
  {
    return model;
  }

  /** The factory of the rows: one parameter widget per entry. */
  public ComponentModel getWidgetFactory()
  {
    return widgetFactory;
  }

  /** The header content: the name of the model shown. */
  public Component getContent()
  {
    return TextLabel.of(model == null ? "" : model.toString());
  }
}
