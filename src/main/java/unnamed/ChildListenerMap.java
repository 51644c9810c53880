package unnamed;

/**
 * The child-list listeners of one container, each registered with the child ref it listens to.
 */
public class ChildListenerMap extends ListenerSet
{
  public ChildListenerMap()
  {
  }

  public void notifyInserted(final Object childRef, final int index, final int count)
  {
    fireInserted(childRef, index, count);
  }

  public void notifyRemoved(final Object childRef, final int index, final int count)
  {
    fireRemoved(childRef, index, count);
  }
}
