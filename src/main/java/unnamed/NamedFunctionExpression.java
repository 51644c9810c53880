/*
 * Pairs a parent expression with a Symbol through TypedNamedBase and adds only accept, so a
 * visitor decides how the named item is resolved against the parent.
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

public class NamedFunctionExpression extends TypedNamedBase {


    public NamedFunctionExpression(final Expression parent, final Symbol named) {
        super(parent, named);
    }

    /**
     * Overload resolution on the static type of this sends control to the visitor's case for this
     * class; the six checked exceptions are whatever that visitor throws.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
