package unnamed;

/**
 * A context an expression is evaluated in, or a widget is created for. It adds no members of its
 * own; callers test for the kinds they handle.
 */
public interface Context {
}
