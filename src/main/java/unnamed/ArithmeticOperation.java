package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A binary node over two numeric operands that yields a boolean.
 */
public abstract class ArithmeticOperation extends BinaryOperation {
    public ArithmeticOperation(final Expression left, final Expression right) {
        super(left, right);
    }
}
