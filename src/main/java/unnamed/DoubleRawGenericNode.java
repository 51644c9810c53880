package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A raw operator application on a double operand.
 */
public class DoubleRawGenericNode extends RawGenericNode {
    public DoubleRawGenericNode(final Expression expression, final OperatorDefinition operator) {
        super(expression, operator);
    }
}
