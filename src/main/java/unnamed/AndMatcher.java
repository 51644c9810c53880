/*
 * Matches a class only when both operand matchers do, by joining their expressions for the given
 * type into one AndExpression.
 */
package unnamed;

/**
 * Combines the expressions of both operands.
 */
public class AndMatcher extends BinaryMatcher {
    /**
     * Constructor.
     */
    public AndMatcher(ClassMatcher left, ClassMatcher right) {
        super(left, right);
    }

    @Override
    protected Expression toExpression(Class type) throws UnsupportedInputException {
        return new AndExpression(left.getExpression(type), right.getExpression(type));
    }
}
