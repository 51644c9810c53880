/*
 * Negates one operand and keeps the operand's numeric type when it has one. getType uses the
 * operand's result type whenever rank gives it a non-negative value, and otherwise falls back to
 * the inherited type. bind rejects an operand early only when its type is settled and ranked below
 * zero. Other operands are bound and left to evaluation, and accept declares
 * ExpectedNumericValueInUnarayMinusException for that later stage.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.EvalScope;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import com.drarovan.ramona.expression.eval.ValueSource;
import unnamed.UnaryOperation;
import unnamed.ValueType;

/**
 * The negation of a number; the result keeps the operand's type.
 */
public class UnaryMinus extends UnaryOperation {
    public UnaryMinus(final Expression operand) {
        super(operand, null);
    }

    @Override
    public ValueType getType() {
        final ValueType type = getOperand().getResultType();
        return rank(type) >= 0 ? type : super.getType();
    }

    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        final Expression operand = getOperand().bind(scope);
        // A ValueSource operand passes even with a negative rank, and so does an operand that is
        // not settled; both cases are decided at evaluation time. For example, a settled operand
        // whose result type ranks -1 throws here with the operator text -.
        if (isSettled(operand) && !(operand instanceof ValueSource) && rank(operand.getResultType()) < 0) {
            throw new UnsupportedTypeUsedInExpressionException("-", operand.getResultType());
        }
        return new UnaryMinus(operand);
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException, ExpectedNumericValueInUnarayMinusException,
            IndexedMemberAccessOutOfRangeException, MemberAccessOnNullObjectException,
            RuntimeSemanticException, ValueCannotBeChangedException {
        return visitor.visit(this);
    }
}
