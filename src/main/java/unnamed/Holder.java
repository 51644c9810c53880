package unnamed;

/**
 * A model object that holds typed values.
 */
public abstract class Holder extends Delegate
{
  protected Holder()
  {
  }
}
