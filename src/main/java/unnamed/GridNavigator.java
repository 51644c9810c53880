package unnamed;

/**
 * Scrolls a grid: the scroll positions along both axes, the visible size, and panning drags.
 */
public interface GridNavigator {
  /** A scroll position along one axis. */
  interface Scroll {
    long getValue();

    void setValue(long value);
  }

  Scroll getHorizontalScroll();

  Scroll getVerticalScroll();

  long getVisibleWidth();

  long getVisibleHeight();

  /** The visible size along the orientation. */
  default long getSize(com.drarovan.base.geom.Orientation orientation) {
    return orientation.isHorizontal() ? getVisibleWidth() : getVisibleHeight();
  }

  /** Starts panning the grid with the pointer. */
  PointerInteraction startDrag(MouseButton button, double x, double y, InputModifiers modifiers);
}
