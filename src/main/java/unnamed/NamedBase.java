package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A node that names a value of its operand through a symbol.
 */
public abstract class NamedBase extends UnaryOperation {
    public NamedBase(final Expression parent, final Symbol named) {
        super(parent, named);
    }
}
