package unnamed;

/**
 * The crossings of a group, caught within a hit padding in pixels at a pixel scale.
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

    /**
     * The nearest crossing of the group when it lies within the hit padding of the position (the
     * padding in pixels, at the pixel scale in pixels a unit); the position itself otherwise.
     */
    @Override
    public double valueAt(double position) {
        final double crossing = group.valueAt(position);
        return Math.abs(crossing - position) * pixelScale <= hitPadding ? crossing : position;
    }
}
