/*
 * Node made from a parent expression and a Symbol, both handed to NamedOperation; this class adds
 * nothing but accept, so the lookup it stands for is carried out by the visitor.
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

public class NamedLookupExpression extends NamedOperation {


    public NamedLookupExpression(final Expression parent, final Symbol named) {
        super(parent, named);
    }

    /**
     * Binds to the visitor overload for NamedLookupExpression at compile time; the visitor's
     * return value and any of its checked exceptions pass through untouched.
     */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
