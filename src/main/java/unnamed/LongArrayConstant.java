/*
 * Represents a node of an expression tree that holds one operand expression and a Symbol, both
 * stored by UnaryOperation. Evaluation happens in an ExpressionVisitor that the node dispatches
 * to.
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
 * A long operand paired with the symbol that names what it stands for.
 */
public class LongArrayConstant extends UnaryOperation {
    public LongArrayConstant(final Expression operand, final Symbol named) {
        super(operand, named);
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        // Double dispatch: the visit overload taking LongArrayConstant is picked at compile time
        // from the static type of this. Its result and any checked exception pass through
        // unchanged.
        return visitor.visit(this);
    }
}
