package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A call of a built-in function on a double operand.
 */
public class DoubleFunctionCallNode extends FunctionCallNode {
    public DoubleFunctionCallNode(final Expression expression, final BuiltinFunction function) {
        super(expression, function);
    }
}
