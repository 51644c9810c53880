package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;

/**
 * A function that a type offers on its values, such as sqrt on doubles; a call of it on an
 * operand is the node createExpression builds. Its value type is the type it returns.
 */
public abstract class BuiltinFunction implements ExtendedValueNode {
    private final String name;

    protected BuiltinFunction(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public abstract ValueType getType();

    @Override
    public ValueType getValueType() {
        return getType();
    }

    /** The node computing this function of expression. */
    public abstract ExpressionNode createExpression(Expression expression);
}
