package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A raw call of a built-in function on a double operand.
 */
public class DoubleRawFunctionCallNode extends RawFunctionCallNode {
    public DoubleRawFunctionCallNode(final Expression expression, final BuiltinFunction function) {
        super(expression, function);
    }
}
