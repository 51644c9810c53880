package unnamed;

/**
 * Reads and writes one flag of the objects it is handed.
 */
public abstract class FlagAdapter<T>
{
  public abstract boolean isActive(T object);

  protected abstract void setActive(T object, boolean value);
}
