package unnamed;

/**
 * An expression that a curve node is evaluated against.
 */
public interface Expr {
}
