package unnamed;

/**
 * An overlay painter, as the timeline code reads it: what paints over the lanes of a timeline
 * widget (its overlay renderer).
 */
public interface OverlayPainter extends com.drarovan.flt.widget.core.timeline.renderer.OverlayPainter {
}
