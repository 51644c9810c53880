package unnamed;

/**
 * What dragging the splitter of a split panel sets: the size of the first child, or the share of
 * the second.
 */
public enum SplitBehavior {
    SPLITTER_SETS_FIRST_SIZE,
    SPLITTER_SETS_SECOND_PROPORTION
}
