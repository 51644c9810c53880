package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A test of two operands that yields a boolean.
 */
public abstract class EqualityOperation extends BinaryOperation {
    public EqualityOperation(final Expression left, final Expression right) {
        super(left, right);
    }
}
