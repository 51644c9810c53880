package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * An operator application on a double operand.
 */
public class DoubleGenericNode extends GenericNode {
    public DoubleGenericNode(final Expression expression, final OperatorDefinition operator) {
        super(expression, operator);
    }
}
