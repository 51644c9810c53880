package unnamed;

import com.drarovan.ramona.expression.Expression;

/**
 * A call that takes its operand as it is.
 */
public abstract class RawFunctionCallNode extends FunctionCallNode {
    public RawFunctionCallNode(final Expression expression, final BuiltinFunction function) {
        super(expression, function);
    }
}
