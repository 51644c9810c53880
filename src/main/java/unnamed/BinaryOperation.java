package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A binary node that yields a boolean, such as a comparison of its two operands.
 */
public abstract class BinaryOperation extends BaseBinaryExpression {
    public BinaryOperation(final Expression left, final Expression right) {
        super(left, right);
    }

    @Override
    public ValueType getType() {
        return ReturnType.BOOLEAN;
    }
}
