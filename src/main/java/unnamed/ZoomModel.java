package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal zoom of a document view, which its timelines and rulers share: setting it tells
 * the listeners so every view in step follows.
 */
public class ZoomModel
{
  private double zoom = 1.0;
  private final List<EventListener> listeners = new ArrayList<>();

  public double getZoom()
  {
    return zoom;
  }

  /** The zoom as a scale from timeline units to pixels: pixels per timeline unit. */
  public double getScale()
  {
    return zoom;
  }

  /** Sets the zoom (pixels per timeline unit); listeners hear of it only when it changes. */
  public void setZoom(final double zoom)
  {
    assert zoom > 0;
    if (this.zoom != zoom) {
      this.zoom = zoom;
      for (final EventListener l : new ArrayList<>(listeners)) {
        l.eventOccurred(this);
      }
    }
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
