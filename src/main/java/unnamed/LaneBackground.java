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

    /** The lane paints its own colour here, highlighted or not; the lane shows its selection itself. */
    @Override
    public void setHighlighted(final boolean highlighted) {
    }
}
