/*
 * Adds two operands or joins two texts by rewriting itself during binding. bind binds the first
 * operand, then the second, and passes both to arithmetic with the operator text +. A non-null
 * result stands in for the Sum. A null result keeps a new Sum over the bound operands, which
 * evaluation then hands to the visitor's Sum overload.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.EvalScope;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.BaseBinaryExpression;

/**
 * The sum of two operands, or the concatenation of two texts; binding picks the node for their types.
 */
public class Sum extends BaseBinaryExpression {
    public Sum(final Expression left, final Expression right) {
        super(left, right);
    }

    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        // Left binds before right, so an error from binding the left operand surfaces before the
        // right operand is bound.
        final Expression left = getFirst().bind(scope);
        final Expression right = getSecond().bind(scope);
        final Expression bound = arithmetic("+", left, right);
        // For example, with x + 1 where arithmetic returns null for the bound types, the result is
        // Sum(x2, one2), holding the bound operands rather than the unbound ones this node keeps.
        return bound != null ? bound : new Sum(left, right);
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
