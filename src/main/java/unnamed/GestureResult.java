package unnamed;

/**
 * What a gesture did with an event.
 */
public enum GestureResult {
    /** The gesture acted on the event. */
    HAD_ACTION,
    /** The gesture left the event to others. */
    NO_ACTION
}
