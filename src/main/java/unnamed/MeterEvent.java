/*
 * A unary expression node over a meter operand that also carries the symbol of an event. Visiting
 * it dispatches to the visitor's overload for MeterEvent, so the visitor decides what the node
 * yields.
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
 * A meter operand, held for the event its symbol names instead of being read.
 */
public class MeterEvent extends UnaryOperation {
    public MeterEvent(final Expression operand, final Symbol named) {
        // The symbol goes to UnaryOperation beside the operand, in the slot that MeterValue fills
        // with null.
        super(operand, named);
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        // Any of the declared evaluation exceptions the visitor throws propagates unchanged.
        return visitor.visit(this);
    }
}
