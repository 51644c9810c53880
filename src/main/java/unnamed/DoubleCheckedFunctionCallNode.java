package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A checked call of a built-in function on a double operand.
 */
public class DoubleCheckedFunctionCallNode extends CheckedFunctionCallNode {
    public DoubleCheckedFunctionCallNode(final Expression expression, final BuiltinFunction function) {
        super(expression, function);
    }
}
