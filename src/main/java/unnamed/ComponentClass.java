package unnamed;

/** The class of a component. */
public class ComponentClass extends GroupClass
{
  protected ComponentClass(String name, int id)
  {
    super(name, id);
  }
}
