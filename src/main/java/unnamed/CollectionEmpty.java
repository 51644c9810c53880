/*
 * Expression node that tests one operand for emptiness. Its result type is always boolean, and
 * evaluation is done by an expression visitor rather than by the node itself.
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
 * Whether a collection operand has no elements.
 */
public class CollectionEmpty extends UnaryOperation {
    public CollectionEmpty(final Expression operand) {
        super(operand, null);
    }

    @Override
    public ValueType getType() {
        // The type is boolean whatever the operand's type is.
        return ReturnType.BOOLEAN;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        // Double dispatch: the visitor's overload for CollectionEmpty computes the result, and any
        // of the declared semantic exceptions it throws pass straight through to the caller.
        return visitor.visit(this);
    }
}
