package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A checked operator application on a float operand.
 */
public class FloatCheckedGenericNode extends CheckedGenericNode {
    public FloatCheckedGenericNode(final Expression expression, final OperatorDefinition operator) {
        super(expression, operator);
    }
}
