package unnamed;

/**
 * Paints the regions, outlines and paths of timeline items.
 */
public interface GeometryRenderer
{
    void paintRegion (double x, double y, ItemState paint, TimelineItem path);

    void paintOutline (double lineWidth, double lineAlpha, ItemState paint, TimelineItem path);

    void paintPath (GeometryItem item, double position, TimelineItem path);

    /** Whether the renderer is switched on; override events are painted only by an enabled renderer. */
    boolean isEnabled ();
}
