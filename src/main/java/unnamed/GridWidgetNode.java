/*
 * Holds boolean states of a grid widget node, each with its own listener list, plus two group
 * references and a grid object. Each setter stores the new value, then notifies only that state's
 * listeners with a ChangedEvent whose source is this node. The apply methods go through the same
 * setters, so they notify too. Listeners run on the calling thread in the order they were added.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * The node of a grid widget.
 */
public class GridWidgetNode extends Component
{
  /**
   * Each state field is paired with the listener list below it, and a setter fires only its own
   * list.
   */
  private boolean flag7600;
  private final List<EventListener> flag7600Listeners = new ArrayList<>();
  private boolean flag7601;
  private final List<EventListener> flag7601Listeners = new ArrayList<>();
  private boolean flag7602;
  private final List<EventListener> flag7602Listeners = new ArrayList<>();
  private boolean flag7806;
  private final List<EventListener> flag7806Listeners = new ArrayList<>();
  /**
   * Package-private, so code in this package can write it directly, which notifies no listener;
   * only setSelectionFocused fires the list.
   */
  boolean selectionFocused;
  private final List<EventListener> selectionFocusedListeners = new ArrayList<>();
  boolean mappable;
  private final List<EventListener> mappableListeners = new ArrayList<>();
  private Object group7598;
  private Object group7605;
  Object uiGrid;

  public GridWidgetNode()
  {
  }

  public boolean isFlag7600()
  {
    return flag7600;
  }

  public void setFlag7600(final boolean value)
  {
    // The value is stored before firing, so listeners reading isFlag7600 see the new value; it
    // fires even when the value did not change.
    flag7600 = value;
    fire(flag7600Listeners);
  }

  public void addFlag7600Listener(final EventListener listener)
  {
    // A listener added twice is kept twice and notified twice per change, and a remove drops only
    // one of the copies.
    flag7600Listeners.add(listener);
  }

  public void removeFlag7600Listener(final EventListener listener)
  {
    flag7600Listeners.remove(listener);
  }

  public boolean isFlag7601()
  {
    return flag7601;
  }

  public void addFlag7601Listener(final EventListener listener)
  {
    flag7601Listeners.add(listener);
  }

  public void removeFlag7601Listener(final EventListener listener)
  {
    flag7601Listeners.remove(listener);
  }

  public boolean isFlag7602()
  {
    return flag7602;
  }

  public void setFlag7602(final boolean value)
  {
    flag7602 = value;
    fire(flag7602Listeners);
  }

  public void addFlag7602Listener(final EventListener listener)
  {
    flag7602Listeners.add(listener);
  }

  public void removeFlag7602Listener(final EventListener listener)
  {
    flag7602Listeners.remove(listener);
  }

  public boolean isFlag7806()
  {
    return flag7806;
  }

  public void setFlag7806(final boolean value)
  {
    flag7806 = value;
    fire(flag7806Listeners);
  }

  public void addFlag7806Listener(final EventListener listener)
  {
    flag7806Listeners.add(listener);
  }

  public void removeFlag7806Listener(final EventListener listener)
  {
    flag7806Listeners.remove(listener);
  }

  public boolean isSelectionFocused()
  {
    return selectionFocused;
  }

  public void setSelectionFocused(final boolean value)
  {
    selectionFocused = value;
    fire(selectionFocusedListeners);
  }

  /** Sets the value as setSelectionFocused does. */
  public void applySelectionFocused(final boolean value)
  {
    // Delegates to the setter, so listeners are notified exactly as they are through
    // setSelectionFocused.
    setSelectionFocused(value);
  }

  public void addSelectionFocusedListener(final EventListener listener)
  {
    selectionFocusedListeners.add(listener);
  }

  public void removeSelectionFocusedListener(final EventListener listener)
  {
    selectionFocusedListeners.remove(listener);
  }

  public boolean isMappable()
  {
    return mappable;
  }

  public void setMappable(final boolean value)
  {
    mappable = value;
    fire(mappableListeners);
  }

  /** Sets the value as setMappable does. */
  public void applyMappable(final boolean value)
  {
    setMappable(value);
  }

  public void addMappableListener(final EventListener listener)
  {
    mappableListeners.add(listener);
  }

  public void removeMappableListener(final EventListener listener)
  {
    mappableListeners.remove(listener);
  }

  public com.drarovan.ramona.core.Group getGroup7598()
  {
    // The field is held as Object and cast here; a stored value that is not a Group throws
    // ClassCastException, while null is returned as is.
    return (com.drarovan.ramona.core.Group) group7598;
  }

  public com.drarovan.ramona.core.Group getGroup7605()
  {
    return (com.drarovan.ramona.core.Group) group7605;
  }

  public Object getUiGrid()
  {
    return uiGrid;
  }

  private void fire(final List<EventListener> listeners)
  {
    // One event object is shared by every listener of this firing.
    final ChangedEvent event = new ChangedEvent(this);
    // Iterating over a copy lets a listener add or remove listeners during the call without a
    // ConcurrentModificationException; such changes take effect at the next firing.
    for (final EventListener l : new ArrayList<>(listeners)) {
      l.eventOccurred(event);
    }
  }
}
