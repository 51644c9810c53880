package unnamed;

/**
 * Something a loop region is rendered to, such as a hit test at a point.
 */
public interface LoopRegionRenderTarget {
}
