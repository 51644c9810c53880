package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.EvalScope;

import unnamed.AnyType;
import unnamed.ValueType;

/**
 * A node of an expression. Parsing gives an unbound tree; binding it against a scope resolves
 * its names and replaces each operator by the node that computes it for its operands' types.
 */
public abstract class Expression implements Source, Bindable {

    /**
     * The type of the value this expression yields; any while that is not known before it is
     * evaluated.
     */
    public ValueType getType() {
        return AnyType.getInstance();
    }

    public ValueType getResultType() {
        return getType();
    }

    /**
     * Binds this expression against scope. A node with nothing left to bind returns itself.
     */
    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        return this;
    }
}
