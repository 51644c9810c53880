/*
 * Represents a product node over two operand expressions as a BaseBinaryExpression. It fixes its
 * result type and leaves computing the product to the ExpressionVisitor it dispatches to.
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
 * The product of two long operands.
 */
public class LongMultiplication extends BaseBinaryExpression {
    public LongMultiplication(final Expression left, final Expression right) {
        super(left, right);
    }

    @Override
    public ValueType getType() {
        // Returns the same ModuloTypeInfo.getInstance() value for any operands; left and right are
        // not consulted.
        return ModuloTypeInfo.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        // Dispatches to the visit overload for LongMultiplication and returns its result; checked
        // exceptions from the visitor propagate.
        return visitor.visit(this);
    }
}
