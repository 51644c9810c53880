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
}
