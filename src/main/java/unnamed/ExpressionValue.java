package unnamed;

/**
 * Marker for the values of a note expression, as read by name.
 */
public interface ExpressionValue {
}
