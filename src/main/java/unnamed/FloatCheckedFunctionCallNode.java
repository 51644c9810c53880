package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A checked call of a built-in function on a float operand.
 */
public class FloatCheckedFunctionCallNode extends CheckedFunctionCallNode {
    public FloatCheckedFunctionCallNode(final Expression expression, final BuiltinFunction function) {
        super(expression, function);
    }
}
