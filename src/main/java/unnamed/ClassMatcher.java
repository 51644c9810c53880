package unnamed;

/**
 * A parsed filter over inputs of some class: for a given input class it builds the expression
 * that evaluates the filter against such an input.
 */
public abstract class ClassMatcher {

    /** The expression of this matcher for inputs of the class type. */
    protected abstract Expression toExpression(Class type) throws UnsupportedInputException;

    public Expression getExpression(final Class type) throws UnsupportedInputException {
        assert UsbExpressionsChecks.require(type != null);
        return toExpression(type);
    }
}
