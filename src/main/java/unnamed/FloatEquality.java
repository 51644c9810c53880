/*
 * Puts a float equality test into the expression tree as a node whose operands BinaryOperation
 * holds. accept routes any ExpressionVisitor to its overload for this class, and the visitor does
 * the comparison.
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
 * Whether the left float operand is equal to the right one.
 */
public class FloatEquality extends BinaryOperation {
    /**
     * The left and right operands are stored as given, with no type or null check here.
     */
    public FloatEquality(final Expression left, final Expression right) {
        super(left, right);
    }

    /**
     * No getType override is given, so the result type comes from BinaryOperation, unlike the
     * arithmetic nodes, which report float.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
