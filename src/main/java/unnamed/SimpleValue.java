/*
 * Holds one object and notifies each listener, passing itself, whenever setValue stores a value
 * not equal to the current one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A settable value that tells its listeners when it changes to a different value.
 */
public class SimpleValue implements ReadableValue, SettableValue, HasValue, MeterSource
{
  private Object value;
  private final List<EventListener> listeners = new ArrayList<>();

  public SimpleValue()
  {
  }

  public SimpleValue(final Object value)
  {
    this.value = value;
  }

  @Override
  public Object getValue()
  {
    return value;
  }

  @Override
  public void setValue(final Object value)
  {
    // Objects.equals treats two nulls as equal, so setting null over null, or an equal value,
    // notifies no one.
    if (!Objects.equals(this.value, value)) {
      this.value = value;
      // Iterating a copy lets a listener add or remove listeners while being notified.
      for (final EventListener l : new ArrayList<>(listeners)) {
        l.eventOccurred(this);
      }
    }
  }

  @Override
  public boolean isSettable()
  {
    return true;
  }

  @Override
  public boolean isObservable()
  {
    return true;
  }

  @Override
  public void addListener(final EventListener listener)
  {
    listeners.add(listener);
  }

  @Override
  public void removeListener(final EventListener listener)
  {
    listeners.remove(listener);
  }
}
