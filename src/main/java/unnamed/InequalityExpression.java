/*
 * Two-operand expression node whose operands are kept by EqualityOperation; any behavior beyond
 * storing them comes from the ExpressionVisitor handed to accept.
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

public class InequalityExpression extends EqualityOperation {
    public InequalityExpression(final Expression left, final Expression right) {
        super(left, right);
    }

    /**
     * visit(this) resolves at compile time to the overload for InequalityExpression, or else the
     * nearest supertype overload; a subclass that does not override accept lands here too.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
