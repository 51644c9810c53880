package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A node whose symbol both names it and gives its type.
 */
public abstract class TypedNamedBase extends UnaryOperation {
    public TypedNamedBase(final Expression parent, final Symbol named) {
        super(parent, named);
    }
}
