package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * An arithmetic node whose subclass reports its own result type.
 */
public abstract class TypedAdditiveOperation extends BaseBinaryExpression {
    public TypedAdditiveOperation(final Expression left, final Expression right) {
        super(left, right);
    }
}
