/*
 * Expression-tree node holding a left and a right operand, both stored by ComparisonOperation; it
 * does no evaluation itself and leaves that to the ExpressionVisitor passed to accept.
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

public class EqualityExpression extends ComparisonOperation {
    public EqualityExpression(final Expression left, final Expression right) {
        super(left, right);
    }

    /**
     * Since this has static type EqualityExpression here, Java binds the visitor overload for this
     * class; the visitor's result and any of its six checked exceptions pass through unchanged.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
