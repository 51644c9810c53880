/*
 * Evaluates two operands as booleans and returns their logical AND; Java short-circuits, so the
 * right operand is not evaluated when the left is false.
 */
package unnamed;

/**
 * Boolean AND expression.
 */
public class AndExpression extends BooleanBinaryOperation {
    public AndExpression(Expression left, Expression right) {
        super(left, right);
    }

    public Boolean compare(Object context) {
        return Boolean.valueOf(left.evaluateBoolean(context) && right.evaluateBoolean(context));
    }

    @Override
    public Object evaluate(Object context) {
        return compare(context);
    }
}
