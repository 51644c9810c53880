package unnamed;

/**
 * The fields a time range can be shown with.
 */
public enum TimeField {
    HOURS, REMAINDER, SECONDS
}
