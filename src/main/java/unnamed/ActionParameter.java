package unnamed;

/**
 * A parameter of an action or event: its name and the type of its value.
 */
public class ActionParameter
{
  private final String name;
  private final Object type;

  public ActionParameter(final String name, final Object type)
  {
    assert name != null;
    assert type != null;
    this.name = name;
    this.type = type;
  }

  @Override
  public String toString()
  {
    return name + ": " + type;
  }
}
