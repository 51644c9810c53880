/*
 * A unary expression node that turns a double operand into text and reports a string result type.
 * It carries the formatting function, which format applies. Evaluation is left to the visitor,
 * which can call format on the operand's value.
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
import java.util.function.DoubleFunction;

/**
 * A double operand as text, in the form its function gives.
 */
public class DoubleToText extends UnaryOperation {
    /**
     * A raw DoubleFunction, so the type of its result is only checked when format casts it.
     */
    private final DoubleFunction function;

    public DoubleToText(final Expression operand, final ExtendedValueNode named, final DoubleFunction function) {
        super(operand, named);
        this.function = function;
    }

    /** The text the function gives for value. */
    public String format(final Double value) {
        // Unboxing makes a null value throw NullPointerException. A function result that is not a
        // String throws ClassCastException at the cast.
        return (String) function.apply(value.doubleValue());
    }

    @Override
    public ValueType getType() {
        return StringType.getInstance();
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
