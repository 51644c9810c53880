/*
 * Evaluates an operator that a numeric type defines without visiting itself: accept has the
 * operator build an expression over the operand and hands the visitor to that, so visitors meet
 * the expanded form.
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
 * An application of an operator that a numeric type defines to an operand of that type.
 */
public abstract class GenericNode extends UnaryOperation {
    /**
     * Kept besides being passed to the superclass, since accept needs it to create the expression.
     */
    private final OperatorDefinition operator;

    public GenericNode(final Expression expression, final OperatorDefinition operator) {
        super(expression, operator);
        this.operator = operator;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        // A new expression is built from the current operand on every accept; the visitor's result
        // is returned unchanged and the checked evaluation exceptions propagate.
        return operator.createExpression(getOperand()).accept(visitor);
    }
}
