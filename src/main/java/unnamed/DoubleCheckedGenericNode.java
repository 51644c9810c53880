package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A checked operator application on a double operand.
 */
public class DoubleCheckedGenericNode extends CheckedGenericNode {
    public DoubleCheckedGenericNode(final Expression expression, final OperatorDefinition operator) {
        super(expression, operator);
    }
}
