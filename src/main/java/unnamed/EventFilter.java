package unnamed;

/**
 * TODO
 */
public enum EventFilter {
    NONE;
}
