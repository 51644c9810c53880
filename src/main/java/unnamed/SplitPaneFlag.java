package unnamed;

/**
 * How a split pane's splitter behaves.
 */
public enum SplitPaneFlag {
    /** Dragging the splitter sets the size of the first part; the second part takes the rest. */
    SPLITTER_SETS_FIRST_SIZE;
}
