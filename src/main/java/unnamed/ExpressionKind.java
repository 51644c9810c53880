package unnamed;

/**
 * TODO
 */
public interface ExpressionKind {
}
