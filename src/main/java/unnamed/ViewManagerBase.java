package unnamed;

/**
 * Keeps views for components, one per key: attach shows a view, detach disposes it.
 */
public abstract class ViewManagerBase
{
  public abstract void attach(Component e, ViewKey key);

  public abstract void detach(ViewKey key);
}
