/*
 * Evaluates a built-in function call without visiting itself: accept has the function build an
 * expression over the operand and passes the visitor to that expression, so visitors see the built
 * form.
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
 * A call of a built-in function on an operand of a numeric type.
 */
public abstract class FunctionCallNode extends UnaryOperation {
    /**
     * Kept as well as handed to the superclass, because accept needs it to build the expression.
     */
    private final BuiltinFunction function;

    public FunctionCallNode(final Expression expression, final BuiltinFunction function) {
        super(expression, function);
        this.function = function;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        // A fresh expression is built from the current operand on every accept; the visitor's
        // result is returned as is, and the checked evaluation exceptions pass through.
        return function.createExpression(getOperand()).accept(visitor);
    }
}
