package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List listeners, each registered for the list it listens to; firing tells the listeners of that
 * list which range of items was inserted or is about to be removed.
 */
public class ListenerSet
{
  private final List<Object[]> entries = new ArrayList<>();

  public ListenerSet()
  {
  }

  public void add(final Object list, final Object listener)
  {
    entries.add(new Object[] {list, listener});
  }

  public void remove(final Object list, final Object listener)
  {
    for (final Iterator<Object[]> it = entries.iterator(); it.hasNext();) {
      final Object[] e = it.next();
      if (e[0].equals(list) && e[1] == listener) {
        it.remove();
        return;
      }
    }
  }

  public boolean isEmpty()
  {
    return entries.isEmpty();
  }

  public void fireInserted(final Object list, final int index, final int count)
  {
    for (final Object[] e : new ArrayList<>(entries)) {
      if (e[0].equals(list) && e[1] instanceof BooleanValue2 && list instanceof MessageList) {
        ((BooleanValue2) e[1]).insertedItems((MessageList) list, index, count);
      }
    }
  }

  public void fireRemoved(final Object list, final int index, final int count)
  {
    for (final Object[] e : new ArrayList<>(entries)) {
      if (e[0].equals(list) && e[1] instanceof BooleanValue2 && list instanceof MessageList) {
        ((BooleanValue2) e[1]).aboutToRemoveItems((MessageList) list, index, count);
      }
    }
  }
}
