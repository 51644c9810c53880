package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A comparison of two operands that yields a boolean.
 */
public abstract class ComparisonOperation extends BinaryOperation {
    public ComparisonOperation(final Expression left, final Expression right) {
        super(left, right);
    }
}
