package unnamed;

/**
 * Which events an event sink carries: the normal ones, or the feedback sent back to their source.
 */
public enum SinkMode {
    NORMAL,
    FEEDBACK
}
