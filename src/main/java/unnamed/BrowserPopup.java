package unnamed;

/**
 * The hotswap browser popup of a view: four zones that show the views bound to them, opened over
 * its owner and closed with it.
 */
public class BrowserPopup {
  /** A place in the popup that shows the view bound to it. */
  public static final class Zone {
    private Object view;

    public Object getView() {
      return view;
    }

    public void setView(Object view) {
      this.view = view;
    }
  }

  private final Object owner;
  private final Zone leftZone = new Zone();
  private final Zone centerZone = new Zone();
  private final Zone rightZone = new Zone();
  private final Zone dragZone = new Zone();
  private boolean animated = true;
  private boolean active;
  private boolean open;
  private Object anchor;
  private Object resolver;

  protected BrowserPopup(Object owner) {
    this.owner = owner;
  }

  public static BrowserPopup create(Object owner) {
    return new BrowserPopup(owner);
  }

  public Object getOwner() {
    return owner;
  }

  public Zone getLeftZone() {
    return leftZone;
  }

  public Zone getCenterZone() {
    return centerZone;
  }

  public Zone getRightZone() {
    return rightZone;
  }

  public Zone getDragZone() {
    return dragZone;
  }

  public boolean isAnimated() {
    return animated;
  }

  public void setAnimated(boolean animated) {
    this.animated = animated;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  /** Opens the popup over the anchor; the resolver finds what the popup's items refer to. */
  public void open(Object anchor, Object resolver) {
    this.anchor = anchor;
    this.resolver = resolver;
    this.open = true;
  }

  public boolean isOpen() {
    return open;
  }

  public void close() {
    open = false;
    active = false;
  }
}
