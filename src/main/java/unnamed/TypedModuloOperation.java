package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * An arithmetic node whose subclass reports its own result type.
 */
public abstract class TypedModuloOperation extends BaseBinaryExpression {
    public TypedModuloOperation(final Expression left, final Expression right) {
        super(left, right);
    }
}
