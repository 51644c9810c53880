package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * State shared by all tracks, kept per track.
 */
public class TrackStateCache
{
  private final Map<Object, Object> states = new WeakHashMap<>();

  public synchronized Object get(final Object track)
  {
    return states.get(track);
  }

  public synchronized void put(final Object track, final Object state)
  {
    states.put(track, state);
  }
}
