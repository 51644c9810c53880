package unnamed;

/**
 * The point of an expression curve that a press hit, which curvature drags start from.
 */
public interface PressContext extends ExpressionPoint {

}
