package unnamed;

/**
 * TODO
 */
public interface ExpressionValue {
}
