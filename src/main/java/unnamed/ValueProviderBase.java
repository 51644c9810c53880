package unnamed;

/**
 * A value that a view reads, such as a source's name or value text; listeners hear each change.
 */
public class ValueProviderBase {
  private final java.util.List<EventListener> listeners = new java.util.ArrayList<>();
  private Object value;

  public ValueProviderBase(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    if (!java.util.Objects.equals(this.value, value)) {
      this.value = value;
      for (EventListener listener : new java.util.ArrayList<>(listeners)) {
        listener.eventOccurred(value);
      }
    }
  }

  public void addListener(EventListener listener) {
    listeners.add(listener);
  }

  public void removeListener(EventListener listener) {
    listeners.remove(listener);
  }
}
