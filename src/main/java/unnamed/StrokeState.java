package unnamed;

/**
 * Where PathStrokeBuilder stands in the line it is emitting.
 */
public enum StrokeState {
    NONE,
    BEFORE_START_POINT,
    COMPLETE_LINE,
    SEGMENT,
    AFTER_END_POINT
}
