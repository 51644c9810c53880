package unnamed;

/**
 * A type descriptor that reaches the type registry through its model or context: the registry
 * holds the root type and the settings that the descriptor's own settings follow.
 */
public class RegisteredType<T> extends TextContext
{
  protected RegisteredType(final String name, final int id)
  {
    super(name, id);
  }

  public TypeSystem getModel()
  {
    return TypeSystem.INSTANCE;
  }

  public TypeSystem getContext()
  {
    return TypeSystem.INSTANCE;
  }
}
