package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A raw call of a built-in function on a float operand.
 */
public class FloatRawFunctionCallNode extends RawFunctionCallNode {
    public FloatRawFunctionCallNode(final Expression expression, final BuiltinFunction function) {
        super(expression, function);
    }
}
