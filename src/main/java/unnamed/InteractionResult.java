package unnamed;

/**
 * Whether a pointer interaction did something.
 */
public enum InteractionResult {
    HAD_ACTION,
    HAD_NO_ACTION
}
