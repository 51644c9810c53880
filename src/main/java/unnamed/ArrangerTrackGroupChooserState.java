/*
 * Holds the observable state of a track group chooser. Four values (two paintables, a change event
 * and the track group) each have their own listener list. Each setter stores its value and then
 * notifies only that value's listeners through fire. The document has no setter and no listeners.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * The state of an arranger track group chooser: the track group it shows, its two paintables, its change event and its document.
 */
public class ArrangerTrackGroupChooserState extends Group
{
  private Object primaryPaintable;
  private final List<EventListener> primaryPaintableListeners = new ArrayList<>();
  private Object changeEvent;
  private final List<EventListener> changeEventListeners = new ArrayList<>();
  private Object secondaryPaintable;
  private final List<EventListener> secondaryPaintableListeners = new ArrayList<>();
  /**
   * No setter or listener list exists for this, so it changes only through direct assignment from
   * within the package, which notifies no one.
   */
  Object document;
  /**
   * This is typed Object although setTrackGroup accepts only a GroupTrack, and package code that
   * assigns it directly bypasses trackGroupListeners.
   */
  Object trackGroup;
  private final List<EventListener> trackGroupListeners = new ArrayList<>();

  public ArrangerTrackGroupChooserState()
  {
  }

  public Group getPrimaryPaintable()
  {
    return (Group) primaryPaintable;
  }

  public void setPrimaryPaintable(final Paintable value)
  {
    // The field is set before fire, so a listener reading getPrimaryPaintable sees the new value;
    // there is no equality check, so setting the same value notifies again.
    primaryPaintable = value;
    fire(primaryPaintableListeners);
  }

  public void addPrimaryPaintableListener(final EventListener listener)
  {
    primaryPaintableListeners.add(listener);
  }

  public void removePrimaryPaintableListener(final EventListener listener)
  {
    primaryPaintableListeners.remove(listener);
  }

  public Group getChangeEvent()
  {
    return (Group) changeEvent;
  }

  public void setChangeEvent(final ChangeEvent2 value)
  {
    changeEvent = value;
    fire(changeEventListeners);
  }

  public void addChangeEventListener(final EventListener listener)
  {
    changeEventListeners.add(listener);
  }

  public void removeChangeEventListener(final EventListener listener)
  {
    changeEventListeners.remove(listener);
  }

  public Group getSecondaryPaintable()
  {
    return (Group) secondaryPaintable;
  }

  public void setSecondaryPaintable(final Paintable value)
  {
    secondaryPaintable = value;
    fire(secondaryPaintableListeners);
  }

  public void addSecondaryPaintableListener(final EventListener listener)
  {
    secondaryPaintableListeners.add(listener);
  }

  public void removeSecondaryPaintableListener(final EventListener listener)
  {
    secondaryPaintableListeners.remove(listener);
  }

  public Object getDocument()
  {
    return document;
  }

  public Object getTrackGroup()
  {
    return trackGroup;
  }

  public void setTrackGroup(final GroupTrack value)
  {
    trackGroup = value;
    fire(trackGroupListeners);
  }

  /** Sets the value as setTrackGroup does. */
  public void applyTrackGroup(final GroupTrack value)
  {
    setTrackGroup(value);
  }

  public void addTrackGroupListener(final EventListener listener)
  {
    trackGroupListeners.add(listener);
  }

  public void removeTrackGroupListener(final EventListener listener)
  {
    trackGroupListeners.remove(listener);
  }

  /**
   * One ChangedEvent, whose source is this state, is shared by every listener in the call.
   */
  private void fire(final List<EventListener> listeners)
  {
    final ChangedEvent event = new ChangedEvent(this);
    // Iterating a copy lets a listener add or remove listeners during notification without a
    // ConcurrentModificationException; such changes take effect from the next fire.
    for (final EventListener l : new ArrayList<>(listeners)) {
      l.eventOccurred(event);
    }
  }
}
