/*
 * Computes the exclusive or of two boolean operands and, during binding, replaces itself where it
 * can. bind binds the first operand and then the second. If either is not settled, it keeps a new
 * Xor over the bound operands for the visitor's Xor overload. Otherwise it checks both with
 * requireBooleans under the operator text ^^ and returns an ObjectInequality of them instead.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.EvalScope;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.BinaryOperation;
import unnamed.ObjectInequality;

/**
 * Whether exactly one of two boolean operands is true; both are always evaluated.
 */
public class Xor extends BinaryOperation {
    public Xor(final Expression left, final Expression right) {
        super(left, right);
    }

    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        final Expression left = getFirst().bind(scope);
        final Expression right = getSecond().bind(scope);
        // The check and the rewrite happen only when both operands are settled; a single unsettled
        // operand is enough to keep the Xor.
        if (!isSettled(left) || !isSettled(right)) {
            return new Xor(left, right);
        }
        // Runs before the rewrite, so ObjectInequality is built only from operands that passed
        // this check.
        requireBooleans("^^", left, right);
        // Boolean results are the two canonical Boolean objects, so differing ones are unequal.
        return new ObjectInequality(left, right);
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
