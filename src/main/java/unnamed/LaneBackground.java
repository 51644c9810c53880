package unnamed;

/**
 * The background of a lane of a clip's timeline: the lane's own colour.
 */
public final class LaneBackground implements Background {
    private static final LaneBackground INSTANCE = new LaneBackground();

    private LaneBackground() {
    }

    public static LaneBackground get() {
        return INSTANCE;
    }
}
