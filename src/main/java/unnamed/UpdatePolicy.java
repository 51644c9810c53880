package unnamed;

/**
 * When a set of items is refreshed: as soon as it changes, or only when asked.
 */
public enum UpdatePolicy {
    IMMEDIATE,
    ON_REQUEST
}
