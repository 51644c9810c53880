package unnamed;

/**
 * The crossings of a group as a hit area: a position snaps to the group's nearest crossing, and
 * lies on a crossing when it is within a hit padding in pixels of it, at a pixel scale.
 */
public class SnappingCrossingSource implements CrossingSource {
    private final CrossingSourceGroup group;
    private final int hitPadding;
    private final double pixelScale;

    public SnappingCrossingSource(CrossingSourceGroup group, int hitPadding, double pixelScale) {
        this.group = group;
        this.hitPadding = hitPadding;
        this.pixelScale = pixelScale;
    }

    /** The nearest crossing of the group (the position itself when the group has none). */
    @Override
    public double valueAt(double position) {
        return group.valueAt(position);
    }

    /**
     * Whether the position lies on a crossing: the nearest one is within the hit padding of it (the
     * padding in pixels, at the pixel scale in pixels a unit).
     */
    @Override
    public boolean isWithinLimit(double position) {
        return Math.abs(group.valueAt(position) - position) * pixelScale <= hitPadding;
    }
}
