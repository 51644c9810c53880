package unnamed;

/**
 * The kind of lookup table a lookup source is asked for.
 */
public enum LookupKind {
    /** The properties that a pattern may name. */
    PROPERTY
}
