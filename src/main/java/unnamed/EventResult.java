package unnamed;

/**
 * Whether a pointer event did something, so that one that did not can go on to other handlers.
 */
public enum EventResult {
    HAD_ACTION,
    HAD_NO_ACTION
}
