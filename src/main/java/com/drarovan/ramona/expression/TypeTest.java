/*
 * Tests an operand's value against a ValueType and always reports a boolean type. Binding binds
 * only the operand and carries the type over as given, so the type is not checked at that stage.
 * The visitor's TypeTest overload performs the test, and any failure to resolve the type can only
 * appear during evaluation, which accept handles.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.BadTypeCastException;
import com.drarovan.ramona.expression.eval.EvalScope;
import com.drarovan.ramona.expression.eval.ExpectedNumericValueInUnarayMinusException;
import com.drarovan.ramona.expression.eval.IndexedMemberAccessOutOfRangeException;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;
import com.drarovan.ramona.expression.eval.RuntimeSemanticException;
import com.drarovan.ramona.expression.eval.ValueCannotBeChangedException;
import unnamed.ReturnType;
import unnamed.ValueType;

/**
 * Whether the value of an operand is of a type.
 */
public class TypeTest extends ExpressionNode {
    private final Expression operand;
    /**
     * The type to test against; it passes through binding unchanged.
     */
    private final ValueType second;

    public TypeTest(final Expression operand, final ValueType type) {
        this.operand = operand;
        this.second = type;
    }

    public Expression getOperand() {
        return operand;
    }

    public ValueType getSecond() {
        return second;
    }

    @Override
    public ValueType getType() {
        return ReturnType.BOOLEAN;
    }

    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        // Returns a new TypeTest rather than this one, pairing the bound operand with the same
        // type object.
        return new TypeTest(operand.bind(scope), second);
    }

    /** A type name that fails to resolve at evaluation time is reported as a runtime semantic error. */
    @Override
    public Object accept(final ExpressionVisitor visitor) throws BadTypeCastException,
            ExpectedNumericValueInUnarayMinusException, IndexedMemberAccessOutOfRangeException,
            MemberAccessOnNullObjectException, RuntimeSemanticException, ValueCannotBeChangedException {
        try {
            return visitor.visit(this);
        } catch (UnknownTypeNameException e) {
            // The wrapper receives this node as well as the cause, so the error can be traced to
            // the test that failed. Callers then only need to handle the exceptions accept
            // declares.
            throw new RuntimeSemanticException(this, e);
        }
    }
}
