package unnamed;

/**
 * An aggregate function: it reads a value from a function context and accumulates values into the
 * context's result.
 */
public abstract class FunctionBase
{
  public abstract Object getValue(Object context);

  public abstract void accumulate(Object context, Object value, Object result, Object first, Object second);
}
