/*
 * Singleton float type that, unlike the double type, also converts to double. convertTo sends a
 * double target through a held DoubleCastFunction, which folds constants or inserts a
 * FloatToDouble node; any other target is handed to the parent. compileExpression renders floats
 * as text, folding constants into a StringConstant and otherwise emitting FloatToText. The
 * remaining overrides select Float-specific call and generic operator nodes in plain, raw and
 * checked forms.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionNode;
import com.drarovan.ramona.expression.FloatConstant;
import com.drarovan.ramona.expression.StringConstant;

import java.util.List;

public class FloatType2 extends NumericType {
    private static final FloatType2 INSTANCE = new FloatType2();
    /**
     * Held so every convertTo call reuses one cast object; addFunctions registers a separate new
     * instance of its own.
     */
    private final DoubleCastFunction doubleCast = new DoubleCastFunction();

    public static FloatType2 getInstance() {
        return INSTANCE;
    }

    private FloatType2() {
    }

    @Override
    public String toString() {
        return "float";
    }

    @Override
    public void addFunctions(List list) {
        super.addFunctions(list);
        // Adds the double cast to the float function list after the inherited entries.
        list.add(new DoubleCastFunction());
    }

    @Override
    public boolean isSameType(ValueType type) {
        return this == type;
    }

    @Override
    public boolean isConvertibleTo(ValueType type) {
        // Double is the only target besides itself and AnyType, and convertTo handles that case
        // before deferring to the parent.
        return type == this || type == DoubleType2.getInstance() || type == AnyType.getInstance();
    }

    @Override
    protected ExpressionNode compileExpression(Expression expression, ExtendedValueNode extendedValueNode) {
        assert Checks.check(expression != null);
        assert Checks.check(expression.getResultType() == this);
        assert Checks.check(extendedValueNode != null);

        if (expression instanceof FloatConstant) {
            FloatConstant constant = (FloatConstant) expression;
            // A constant such as 1.5f becomes a string constant at compile time, so no FloatToText
            // node is emitted for it.
            return new StringConstant(constant.getValue().toString());
        }
        return new FloatToText(expression, extendedValueNode);
    }

    @Override
    public Expression convertTo(Expression expression, ValueType type) {
        // Identity comparison is enough here because the double type is a singleton.
        if (type == DoubleType2.getInstance()) {
            return doubleCast.createExpression(expression);
        }
        return super.convertTo(expression, type);
    }


    @Override
    protected CheckedFunctionCallNode createFunctionCallChecked(Expression expression, BuiltinFunction function) {
        return new FloatCheckedFunctionCallNode(expression, function);
    }

    @Override
    protected FunctionCallNode createFunctionCall(Expression expression, BuiltinFunction function) {
        return new FloatFunctionCallNode(expression, function);
    }

    @Override
    protected RawFunctionCallNode createFunctionCallRaw(Expression expression, BuiltinFunction function) {
        return new FloatRawFunctionCallNode(expression, function);
    }

    /**
     * The create methods return concrete Float node types; the build overrides below hand them
     * back as the base types.
     */
    protected FloatGenericNode createGenericNode(Expression expression, OperatorDefinition type) {
        return new FloatGenericNode(expression, type);
    }

    protected FloatRawGenericNode createGenericNodeRaw(Expression expression, OperatorDefinition type) {
        return new FloatRawGenericNode(expression, type);
    }

    protected FloatCheckedGenericNode createGenericNodeChecked(Expression expression, OperatorDefinition type) {
        return new FloatCheckedGenericNode(expression, type);
    }

    @Override
    protected CheckedGenericNode buildGenericNodeChecked(Expression expression, OperatorDefinition type) {
        return createGenericNodeChecked(expression, type);
    }

    @Override
    protected RawGenericNode buildGenericNodeRaw(Expression expression, OperatorDefinition type) {
        return createGenericNodeRaw(expression, type);
    }

    @Override
    protected GenericNode buildGenericNode(Expression expression, OperatorDefinition type) {
        return createGenericNode(expression, type);
    }
}
