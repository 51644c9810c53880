package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A binary node over two int operands that yields a boolean.
 */
public abstract class MultiplicativeOperation extends BinaryOperation {
    public MultiplicativeOperation(final Expression left, final Expression right) {
        super(left, right);
    }
}
