package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A operator application that takes its operand as it is.
 */
public abstract class RawGenericNode extends GenericNode {
    public RawGenericNode(final Expression expression, final OperatorDefinition operator) {
        super(expression, operator);
    }
}
