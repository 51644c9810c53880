/*
 * Expression node for a pair of operands stored by MultiplicativeOperation; it carries no state of
 * its own and defers all evaluation to the ExpressionVisitor given to accept.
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

public class MultiplicationExpression extends MultiplicativeOperation {


    public MultiplicationExpression(final Expression left, final Expression right) {
        super(left, right);
    }

    /**
     * visit(this) binds by static type to the overload for MultiplicationExpression, so the
     * visitor, not this node, computes the value; its result and checked exceptions reach the
     * caller unchanged.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }

}
