package unnamed;

/** The class of a widget. */
public class WidgetClass extends ComponentClass
{
  protected WidgetClass(String name, int id)
  {
    super(name, id);
  }
}
