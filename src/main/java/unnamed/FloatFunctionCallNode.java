package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A call of a built-in function on a float operand.
 */
public class FloatFunctionCallNode extends FunctionCallNode {
    public FloatFunctionCallNode(final Expression expression, final BuiltinFunction function) {
        super(expression, function);
    }
}
