package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A raw operator application on a float operand.
 */
public class FloatRawGenericNode extends RawGenericNode {
    public FloatRawGenericNode(final Expression expression, final OperatorDefinition operator) {
        super(expression, operator);
    }
}
