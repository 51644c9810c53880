package unnamed;

/**
 * A feature of a project that can be asked for by key.
 */
public enum ProjectFeature {
    /** The check that routing does not feed back into itself. */
    DETECT_FEEDBACK
}
