/*
 * Expression tree node for a binary operation. It gives its two operands to the base class and
 * leaves all evaluation to an ExpressionVisitor through double dispatch.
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

public class BinaryExpressionNode extends BaseBinaryExpression
{

	public BinaryExpressionNode (final Expression leftOperand, final Expression rightOperand)
	{
		super(leftOperand, rightOperand);
	}

	@Override
	public Object accept (final ExpressionVisitor visitor)
			throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
			MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException
	{
		// Passing this picks, at compile time, the most specific visit overload for this node
		// type. The visitor's result and any evaluation exception it throws pass straight back to
		// the caller.
		return visitor.visit (this);
	}

}
