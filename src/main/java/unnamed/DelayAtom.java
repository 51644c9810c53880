package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * The delay compensation of a device: the latency it reports and the delay applied to make up
 * for it, with listeners told when the delay changes.
 */
public class DelayAtom extends Group
{
  private int latency;
  int delay;
  private final List<EventListener> listeners = new ArrayList<>();

  public static DelayAtom create()
  {
    return new DelayAtom();
  }

  public DelayAtom()
  {
  }

  public int getLatency()
  {
    return latency;
  }

  public int getDelay()
  {
    return delay;
  }

  public void setDelay(final int value)
  {
    if (value != delay) {
      delay = value;
      final ChangedEvent event = new ChangedEvent(this);
      for (final EventListener l : new ArrayList<>(listeners)) {
        l.eventOccurred(event);
      }
    }
  }

  /** Sets the delay to make up for a latency of the given number of samples. */
  public void setDelayValue(final int samples)
  {
    latency = samples;
    setDelay(samples);
  }

  public void addListener(final EventListener listener)
  {
    listeners.add(listener);
  }

  public void removeListener(final EventListener listener)
  {
    listeners.remove(listener);
  }
}
