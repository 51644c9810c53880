/*
 * Expression node holding a parent expression and a Symbol through NamedOperation; it keeps no
 * state of its own and relies on the visitor passed to accept for all behavior.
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

public class NamedMemberExpression extends NamedOperation {


    public NamedMemberExpression(final Expression parent, final Symbol named) {
        super(parent, named);
    }

    /**
     * Static type selects the visitor's overload for NamedMemberExpression; without a matching or
     * supertype overload on ExpressionVisitor this call would not compile.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
