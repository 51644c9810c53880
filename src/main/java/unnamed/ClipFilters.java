package unnamed;

/**
 * Filters of clips by the direction they play in.
 */
public final class ClipFilters {
    /** Accepts the clips that are not reversed. */
    public static final LaneFilter FORWARD = clip -> !(clip instanceof Reversible) || !((Reversible) clip).isReversed();
    /** Accepts the clips that are reversed. */
    public static final LaneFilter REVERSE = clip -> clip instanceof Reversible && ((Reversible) clip).isReversed();

    private ClipFilters() {
    }

    /**
     * A clip that can play backwards.
     */
    public interface Reversible {
        boolean isReversed();
    }
}
