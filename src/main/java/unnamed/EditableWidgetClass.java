package unnamed;

/** The class of a editable widget. */
public class EditableWidgetClass extends ModelWidgetClass
{
  protected EditableWidgetClass(String name, int id)
  {
    super(name, id);
  }
}
