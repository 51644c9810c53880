package unnamed;

/**
 * An overlay painter, as the timeline code reads it.
 */
public interface OverlayPainter {
}
