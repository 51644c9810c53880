package unnamed;

/**
 * The widget class of one of the button widgets that the "button_widgets" module registers:
 * its instances are made from the widget's own Java class.
 */
public class ButtonWidgetClass extends WidgetClass
{
  private final Class instanceClass;

  public ButtonWidgetClass(String name, Class instanceClass)
  {
    super(name, 0);
    this.instanceClass = instanceClass;
  }

  @Override
  protected Class instanceClass()
  {
    return instanceClass;
  }
}
