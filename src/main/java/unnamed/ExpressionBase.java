package unnamed;

/**
 * An expression made for a note host.
 */
public interface ExpressionBase {
}
