/*
 * Holds a track's channel display value, mixer width and track cursor slot, each with its own
 * listener list. Each setter, and the apply variant that calls it, stores the value and then fires
 * a ChangedEvent to only that field's listeners. Direct writes to the package-visible fields store
 * the value without telling any listener.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * A track as its display settings see it: its channel display value, its mixer width and its track cursor slot.
 */
public class TrackEntity extends Group
{
  private int inheritedDisplayValue;
  // Package-visible: the type descriptor TrackDisplaySettings writes these fields directly.
  int channelDisplayValue;
  int mixerWidth;
  private final List<EventListener> mixerWidthListeners = new ArrayList<>();
  private Object channelDisplay;
  private final List<EventListener> channelDisplayListeners = new ArrayList<>();
  Object trackCursorSlot;
  private final List<EventListener> trackCursorSlotListeners = new ArrayList<>();

  public TrackEntity()
  {
  }

  public int getInheritedDisplayValue()
  {
    return inheritedDisplayValue;
  }

  public int getChannelDisplayValue()
  {
    return channelDisplayValue;
  }

  public void setChannelDisplayValue(final int value)
  {
    channelDisplayValue = value;
    // Listeners are told on every call, even when the value is unchanged, so a listener that calls
    // this setter again would recurse.
    fire(channelDisplayListeners);
  }

  /** Sets the value as setChannelDisplayValue does. */
  public void applyChannelDisplayValue(final int value)
  {
    setChannelDisplayValue(value);
  }

  public int getMixerWidth()
  {
    return mixerWidth;
  }

  public void setMixerWidth(final int value)
  {
    mixerWidth = value;
    fire(mixerWidthListeners);
  }

  /** Sets the value as setMixerWidth does. */
  public void applyMixerWidth(final int value)
  {
    setMixerWidth(value);
  }

  public void addMixerWidthListener(final EventListener listener)
  {
    mixerWidthListeners.add(listener);
  }

  public void removeMixerWidthListener(final EventListener listener)
  {
    mixerWidthListeners.remove(listener);
  }

  public void addChannelDisplayListener(final EventListener listener)
  {
    channelDisplayListeners.add(listener);
  }

  public void removeChannelDisplayListener(final EventListener listener)
  {
    channelDisplayListeners.remove(listener);
  }

  /**
   * Casts the stored slot to Group. A null slot comes back as null, and a stored value that is not
   * a Group throws ClassCastException.
   */
  public Group getTrackCursorSlot()
  {
    return (Group) trackCursorSlot;
  }

  public void setTrackCursorSlot(final ContainerNode2 value)
  {
    trackCursorSlot = value;
    fire(trackCursorSlotListeners);
  }

  /** Sets the value as setTrackCursorSlot does. */
  public void applyTrackCursorSlot(final ContainerNode2 value)
  {
    setTrackCursorSlot(value);
  }

  public void addTrackCursorSlotListener(final EventListener listener)
  {
    trackCursorSlotListeners.add(listener);
  }

  public void removeTrackCursorSlotListener(final EventListener listener)
  {
    trackCursorSlotListeners.remove(listener);
  }

  private void fire(final List<EventListener> listeners)
  {
    // One event, with this entity as its source, is shared by all listeners of this call.
    final ChangedEvent event = new ChangedEvent(this);
    // Iterates over a copy, so a listener that adds or removes listeners while it is being told
    // does not cause a ConcurrentModificationException.
    for (final EventListener l : new ArrayList<>(listeners)) {
      l.eventOccurred(event);
    }
  }
}
