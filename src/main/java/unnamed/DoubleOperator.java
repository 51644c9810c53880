/*
 * Expression-tree node applying a DoubleUnaryOperator to a double operand, for a built-in function
 * such as sqrt. It keeps the operand and naming symbol through UnaryOperation and holds the
 * operator itself. A visitor reads the operator through getOperator, since the node never applies
 * it.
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
import java.util.function.DoubleUnaryOperator;

/**
 * A double operand mapped to a double by the operator of a built-in function such as sqrt.
 */
public class DoubleOperator extends UnaryOperation {
    /**
     * This class never calls the operator, so applying it is left to whoever evaluates the node.
     */
    private final DoubleUnaryOperator operator;

    public DoubleOperator(final Expression operand, final Symbol named, final DoubleUnaryOperator operator) {
        // Like DoubleBindingConstant, and unlike DoubleAbs, this node passes a symbol to
        // UnaryOperation, here the function's name.
        super(operand, named);
        this.operator = operator;
    }

    public DoubleUnaryOperator getOperator() {
        return operator;
    }

    @Override
    public ValueType getType() {
        // The result type is double whatever function the operator computes.
        return DoubleType2.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        // The visitor's DoubleOperator overload is called, and its result or exception is handed
        // back unchanged.
        return visitor.visit(this);
    }
}
