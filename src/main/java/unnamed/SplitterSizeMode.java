package unnamed;

/**
 * What the split position of a splitter node sets: the size of one of its panes, in pixels, or the
 * share of the space the second pane takes.
 */
public enum SplitterSizeMode {
    /** The position is the size of the first pane; the second takes the rest. */
    SPLITTER_SETS_FIRST_SIZE,
    /** The position is the size of the second pane; the first takes the rest. */
    SPLITTER_SETS_SECOND_SIZE,
    /** The position is the share (0 to 1) of the space that the second pane takes. */
    SPLITTER_SETS_SECOND_PROPORTION;

    /** The size of the first pane when the splitter has the total size to give out. */
    public double firstSize(final double position, final double total) {
        switch (this) {
            case SPLITTER_SETS_FIRST_SIZE:
                return Math.max(0.0, Math.min(position, total));
            case SPLITTER_SETS_SECOND_SIZE:
                return Math.max(0.0, total - Math.max(0.0, Math.min(position, total)));
            default:
                return total * (1.0 - Math.max(0.0, Math.min(position, 1.0)));
        }
    }
}
