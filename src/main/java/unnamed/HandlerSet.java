package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of event handlers that are told of each event fired on it, in the order they were added.
 */
public class HandlerSet
{
  private final List<EventHandler> handlers = new ArrayList<>();

  public void addHandler(final EventHandler handler)
  {
    if (!handlers.contains(handler))
      handlers.add(handler);
  }

  public void removeHandler(final EventHandler handler)
  {
    handlers.remove(handler);
  }


  /** Tells every handler of the event; a handler added or removed meanwhile takes effect next time. */
  public void fire(final Object event)
  {
    for (final EventHandler handler : new ArrayList<>(handlers))
      handler.eventOccurred(event);
  }
}
