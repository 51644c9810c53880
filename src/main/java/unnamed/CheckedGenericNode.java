/*
 * An operator node that evaluates as GenericNode does. With assertions on, it also verifies that a
 * non-null result's value type is convertible to the node's declared type.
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
 * An operator application whose result is checked against the type its operator declares.
 */
public abstract class CheckedGenericNode extends GenericNode {
    public CheckedGenericNode(final Expression expression, final OperatorDefinition operator) {
        super(expression, operator);
    }

    /** Checks, when assertions are on, that the result has the declared type. */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        final Object result = super.accept(visitor);
        // Null is accepted without a type test. On a mismatch Checks.check logs the failure and
        // answers false, so the assert raises AssertionError. If assertions are disabled, nothing
        // here runs and the result passes straight through.
        assert Checks.check(result == null || ValueType.of(result).isConvertibleTo(getType()));
        return result;
    }
}
