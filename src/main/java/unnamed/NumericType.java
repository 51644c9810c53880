package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;

/**
 * Base of the number types. Each builds the nodes for its own values: their text form, calls of
 * built-in functions on them and applications of operators to them.
 */
public abstract class NumericType extends ValueType {

    /** A node giving expression, of this type, as text. */
    protected abstract ExpressionNode compileExpression(Expression expression, ExtendedValueNode extendedValueNode);

    protected abstract FunctionCallNode createFunctionCall(Expression expression, BuiltinFunction function);

    /** A call that takes the operand as it is, without converting it. */
    protected abstract RawFunctionCallNode createFunctionCallRaw(Expression expression, BuiltinFunction function);

    /** A call that checks the type of the operand first. */
    protected abstract CheckedFunctionCallNode createFunctionCallChecked(Expression expression, BuiltinFunction function);

    protected abstract GenericNode buildGenericNode(Expression expression, OperatorDefinition type);

    protected abstract RawGenericNode buildGenericNodeRaw(Expression expression, OperatorDefinition type);

    protected abstract CheckedGenericNode buildGenericNodeChecked(Expression expression, OperatorDefinition type);
}
