/*
 * Two-operand node built on ArithmeticOperation, which keeps the operand expressions; this class
 * adds only the visitor hook, so all evaluation lives in the ExpressionVisitor.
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

public class LogicalOrExpression2 extends ArithmeticOperation {

    public LogicalOrExpression2(final Expression left, final Expression right) {
        super(left, right);
    }

    /**
     * The call compiles, so ExpressionVisitor has a visit overload applicable to
     * LogicalOrExpression2; its return value and any checked exception go straight back to the
     * caller.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }


}
