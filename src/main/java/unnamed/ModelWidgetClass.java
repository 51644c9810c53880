package unnamed;

/** The class of a model widget. */
public class ModelWidgetClass extends ContainerWidgetClass
{
  protected ModelWidgetClass(String name, int id)
  {
    super(name, id);
  }
}
