package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A node that applies a named symbol to its operand, such as a conversion.
 */
public abstract class NamedOperation extends UnaryOperation {
    public NamedOperation(final Expression parent, final Symbol named) {
        super(parent, named);
    }
}
