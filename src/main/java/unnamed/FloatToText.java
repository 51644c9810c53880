/*
 * Converts a float operand to text as a unary expression-tree node whose result type is the string
 * type. The conversion happens in the ExpressionVisitor that accept dispatches to.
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
 * A float operand as text.
 */
public class FloatToText extends UnaryOperation {
    public FloatToText(final Expression operand, final ExtendedValueNode named) {
        // The second argument is an ExtendedValueNode rather than the Symbol the other unary nodes
        // take; UnaryOperation stores it as given.
        super(operand, named);
    }

    @Override
    public ValueType getType() {
        // The result type is StringType, so this node can stand wherever text is expected even
        // though its operand is float.
        return StringType.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        // Exceptions from the visitor's text-conversion overload propagate unchanged.
        return visitor.visit(this);
    }
}
