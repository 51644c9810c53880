package unnamed;

/**
 * TODO
 */
public enum NoteLaneMode {
    USED_AND_NAMED_NOTES;
}
