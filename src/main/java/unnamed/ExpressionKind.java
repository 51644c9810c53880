package unnamed;

/**
 * Marker for the kinds of note expression.
 */
public interface ExpressionKind {
}
