package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;

/**
 * An operator that a numeric type defines on its values; its value type is the type it yields.
 */
public interface OperatorDefinition extends ExtendedValueNode {
    /** The node applying this operator to expression. */
    ExpressionNode createExpression(Expression expression);
}
