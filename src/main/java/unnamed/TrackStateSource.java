package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A state of a track that its title follows, such as whether it is suspended (deactivated).
 * Listeners hear each change, with this source as the state event; a listener already held is not
 * added twice.
 */
public class TrackStateSource implements StateEvent
{
  private final List<EventListener> listeners = new ArrayList<>();

  public void addListener(final EventListener listener)
  {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeListener(final EventListener listener)
  {
    listeners.remove(listener);
  }

  /** Tells the listeners that the state changed. */
  public void fireChanged()
  {
    for (final EventListener l : new ArrayList<>(listeners)) {
      l.eventOccurred(this);
    }
  }
}
