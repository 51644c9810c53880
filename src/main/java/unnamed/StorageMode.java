package unnamed;

/**
 * How a relationship holds its target: STRONG owns it (the target is attached to the holder and
 * retained), SHARED refers to a target owned elsewhere, WEAK refers to it without keeping it.
 */
public enum StorageMode {
    STRONG,
    SHARED,
    WEAK
}
