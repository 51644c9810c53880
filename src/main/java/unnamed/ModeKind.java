package unnamed;

/**
 * Whether a mode variant shows everything or only what a filter lets through.
 */
public enum ModeKind {
    PLAIN,
    FILTERED
}
