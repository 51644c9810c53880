package unnamed;

/**
 * Something a loop region is rendered to, such as a hit test at a point.
 */
public interface LoopRegionRenderTarget {
  /**
   * The loop region of the clip, its item laid out from position, visible from start to end: a
   * painter draws it, a hit test tests it.
   */
  void renderLoopRegion(PaintTarget clip, double position, double start, double end, boolean selected);
}
