/*
 * A function-call node that evaluates as FunctionCallNode does. When assertions are enabled, it
 * then checks that a non-null result's value type converts to the type the node declares.
 */
package unnamed;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;

/**
 * A call whose result is checked against the type its function declares.
 */
public abstract class CheckedFunctionCallNode extends FunctionCallNode {
    public CheckedFunctionCallNode(final Expression expression, final BuiltinFunction function) {
        super(expression, function);
    }

    /** Checks, when assertions are on, that the result has the declared type. */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        final Object result = super.accept(visitor);
        // A null result always passes. A failed check is logged by Checks.check, which returns
        // false so the assert throws AssertionError. With assertions off, this line is skipped and
        // the result is returned unchecked.
        assert Checks.check(result == null || ValueType.of(result).isConvertibleTo(getType()));
        return result;
    }
}
