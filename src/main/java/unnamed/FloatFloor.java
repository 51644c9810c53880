/*
 * Puts a float floor operation into the expression tree as a unary node. Its operand is float, but
 * getType reports double. As with the other nodes, the visitor reached through accept works out
 * the value.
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
 * The largest whole number not above a float operand, as a double.
 */
public class FloatFloor extends UnaryOperation {
    public FloatFloor(final Expression operand) {
        // Null goes as the second UnaryOperation argument, where FloatFieldConstant and
        // FloatToDouble pass a Symbol; floor carries no naming symbol.
        super(operand, null);
    }

    @Override
    public ValueType getType() {
        // The node reports DoubleType2 although its operand is float, so whatever consumes it must
        // expect the wider double type.
        return DoubleType2.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        // The static type FloatFloor picks the visitor's floor overload; exceptions from visit
        // propagate unchanged.
        return visitor.visit(this);
    }
}
