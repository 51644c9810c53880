package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * An operator application on a float operand.
 */
public class FloatGenericNode extends GenericNode {
    public FloatGenericNode(final Expression expression, final OperatorDefinition operator) {
        super(expression, operator);
    }
}
