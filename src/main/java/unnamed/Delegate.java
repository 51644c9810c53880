package unnamed;

/**
 * The object another object hands its work to.
 */
public abstract class Delegate extends DelegatingBase
{
  protected Delegate()
  {
  }
}
