package unnamed;

/**
 * A reference to a component by its name.
 */
public class ComponentName extends NameReference
{
  public ComponentName(final String name)
  {
    super(name);
  }

  public static ComponentName forName(final String name)
  {
    return new ComponentName(name);
  }
}
