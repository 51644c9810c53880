package unnamed;

/**
 * A factory of the widget registry that names the widget type it builds: the registry finds it by
 * its type id, names its widgets by the type name and builds the widget of a value with
 * createComponent.
 */
public abstract class WidgetTypeFactory extends WidgetFactory
{
  /** The name of the widget type this factory builds. */
  public abstract String getTypeName();

  @Override
  public String getName()
  {
    return getTypeName();
  }

  @Override
  public String getLabel()
  {
    return getTypeName();
  }

  /** Builds the widget bound to the value. */
  public abstract Component createComponent(Value value, WidgetListener listener);

  @Override
  public Component createWidget(final Value value, final WidgetListener listener)
  {
    return createComponent(value, listener);
  }
}
