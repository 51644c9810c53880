/*
 * Timeline cell holding four boolean display options, each with its own listener list. A public
 * setter acts only when the value really changes: it stores the value, repaints, then passes the
 * new value, boxed, to that option's listeners. The Internal setters only store the value.
 * create() runs initialize() after construction, and the public constructor does not.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A cell widget that can paint through an off-screen buffer: the instances that
 * DoubleBufferedCellWidget describes. Each of its boolean options tells its listeners when it
 * changes; the internal setters change an option without telling anyone.
 */
public class DoubleBufferedCell extends AbstractTimelineBase
{
  /**
   * Buffering starts on and the three numbered options start off. These fields are
   * package-private, so code in the package can also write them without any repaint or
   * notification.
   */
  boolean doubleBufferEnabled = true;
  boolean option7600;
  boolean option7601;
  boolean option7602;
  /**
   * A listener hears only the option it was added to. Adding a listener twice makes it hear each
   * change twice, and remove drops one occurrence.
   */
  private final List<EventListener> doubleBufferEnabledListeners = new ArrayList<EventListener>();
  private final List<EventListener> option7600Listeners = new ArrayList<EventListener>();
  private final List<EventListener> option7601Listeners = new ArrayList<EventListener>();
  private final List<EventListener> option7602Listeners = new ArrayList<EventListener>();

  public DoubleBufferedCell()
  {
  }

  public static DoubleBufferedCell create()
  {
    final DoubleBufferedCell cell = new DoubleBufferedCell();
    // initialize comes from the superclass and must run before the cell is returned.
    cell.initialize();
    return cell;
  }

  public boolean isDoubleBufferEnabled()
  {
    return doubleBufferEnabled;
  }

  public void setDoubleBufferEnabled(boolean value)
  {
    // Setting the current value again does nothing: a cell already enabled that is set to true
    // gets no repaint and fires no event.
    if (value != doubleBufferEnabled) {
      doubleBufferEnabled = value;
      fire(doubleBufferEnabledListeners, value);
    }
  }

  public void setDoubleBufferEnabledInternal(boolean value)
  {
    // Stores even a changed value with no repaint and no listener call.
    doubleBufferEnabled = value;
  }

  public void addDoubleBufferEnabledListener(EventListener listener)
  {
    doubleBufferEnabledListeners.add(listener);
  }

  public void removeDoubleBufferEnabledListener(EventListener listener)
  {
    doubleBufferEnabledListeners.remove(listener);
  }

  public boolean isOption7600()
  {
    return option7600;
  }

  public void setOption7600(boolean value)
  {
    if (value != option7600) {
      option7600 = value;
      fire(option7600Listeners, value);
    }
  }

  public void setOption7600Internal(boolean value)
  {
    option7600 = value;
  }

  public void addOption7600Listener(EventListener listener)
  {
    option7600Listeners.add(listener);
  }

  public void removeOption7600Listener(EventListener listener)
  {
    option7600Listeners.remove(listener);
  }

  public boolean isOption7601()
  {
    return option7601;
  }

  public void setOption7601(boolean value)
  {
    if (value != option7601) {
      option7601 = value;
      fire(option7601Listeners, value);
    }
  }

  public void addOption7601Listener(EventListener listener)
  {
    option7601Listeners.add(listener);
  }

  public void removeOption7601Listener(EventListener listener)
  {
    option7601Listeners.remove(listener);
  }

  public boolean isOption7602()
  {
    return option7602;
  }

  public void setOption7602(boolean value)
  {
    if (value != option7602) {
      option7602 = value;
      fire(option7602Listeners, value);
    }
  }

  public void setOption7602Internal(boolean value)
  {
    option7602 = value;
  }

  public void addOption7602Listener(EventListener listener)
  {
    option7602Listeners.add(listener);
  }

  public void removeOption7602Listener(EventListener listener)
  {
    option7602Listeners.remove(listener);
  }

  private void fire(List<EventListener> listeners, boolean value)
  {
    // Repaint happens once per real change, before any listener runs.
    repaint();
    // The loop walks a copy, so a listener may add or remove listeners without a
    // ConcurrentModificationException. Such edits count only from the next change.
    for (EventListener l : new ArrayList<EventListener>(listeners)) {
      l.eventOccurred(Boolean.valueOf(value));
    }
  }
}
