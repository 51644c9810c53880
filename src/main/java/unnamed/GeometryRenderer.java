package unnamed;

/**
 * Paints the regions, outlines and paths of timeline items.
 */
public interface GeometryRenderer
{
    void paintRegion (double x, double y, ItemState state, TimelineItem item);

    void paintOutline (double lineWidth, double lineAlpha, ItemState state, TimelineItem item);

    void paintPath (GeometryItem item, double position, TimelineItem path);

    /** Whether the renderer is switched on; override events are painted only by an enabled renderer. */
    boolean isEnabled ();
}
