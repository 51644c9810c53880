package unnamed;

/**
 * The crossings of another source moved by an offset.
 */
public class OffsetCrossingSource implements CrossingSource {
    private final CrossingSource source;
    private final double offset;

    public OffsetCrossingSource(CrossingSource source, double offset) {
        this.source = source;
        this.offset = offset;
    }
}
