package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.Group;

/**
 * The state of a remote control widget: the remote control and the atom it edits, with the
 * listeners (points) attached to its atom and to its device, change and track groups. The
 * instances that RemoteControlWidget describes.
 */
public class RemoteControlState extends StateNode
{
  ItemGroup remoteControl;
  AtomGroup atom;
  private final List<EventListener> atomListeners = new ArrayList<EventListener>();
  private final List<EventListener> deviceListeners = new ArrayList<EventListener>();
  private final List<EventListener> changeListeners = new ArrayList<EventListener>();
  private final List<EventListener> trackListeners = new ArrayList<EventListener>();

  public RemoteControlState()
  {
  }

  public ItemGroup getRemoteControlGroup()
  {
    return remoteControl;
  }

  public AtomGroup getAtomGroup()
  {
    return atom;
  }

  /** Sets the atom as read from a document, without telling anyone. */
  public void setAtom(AtomGroup atom)
  {
    this.atom = atom;
  }

  /** Sets the atom and tells the listeners attached to it. */
  public void setAtomValue(AtomGroup atom)
  {
    if (atom != this.atom) {
      this.atom = atom;
      fire(atomListeners, atom);
    }
  }

  /** The group of the remote control's device (property 7598). */
  public Group getRemoteControl()
  {
    return getParentGroup();
  }

  public Group getDeviceGroup()
  {
    return getChildGroup();
  }

  public Group getTrackGroup()
  {
    return getOwnerGroup();
  }

  public void setPaintable(Object paintable)
  {
    setParentGroup((Group) paintable);
    fire(deviceListeners, paintable);
  }

  public void setChangeEvent(Object changeEvent)
  {
    setChildGroup((Group) changeEvent);
    fire(changeListeners, changeEvent);
  }

  public void setTrackPaintable(Object paintable)
  {
    setOwnerGroup((Group) paintable);
    fire(trackListeners, paintable);
  }

  public void setAtomListener(EventListener listener)
  {
    atomListeners.add(listener);
  }

  public void applyAtomListener(EventListener listener)
  {
    atomListeners.remove(listener);
  }

  public void setDeviceListener(EventListener listener)
  {
    deviceListeners.add(listener);
  }

  public void applyDeviceListener(EventListener listener)
  {
    deviceListeners.remove(listener);
  }

  public void setChangeListener(EventListener listener)
  {
    changeListeners.add(listener);
  }

  public void applyChangeListener(EventListener listener)
  {
    changeListeners.remove(listener);
  }

  public void setTrackListener(EventListener listener)
  {
    trackListeners.add(listener);
  }

  public void applyTrackListener(EventListener listener)
  {
    trackListeners.remove(listener);
  }

  private void fire(List<EventListener> listeners, Object value)
  {
    repaint();
    for (EventListener l : new ArrayList<EventListener>(listeners)) {
      l.eventOccurred(value);
    }
  }
}
