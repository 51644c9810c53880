package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.eval.EvalScope;
import com.drarovan.ramona.expression.eval.MemberAccessOnNullObjectException;

/**
 * A name, looked up when evaluated: first among the variables of the context, then among the members of its current group.
 */
public class ClipMarker extends ExpressionNode {
    private final String name;

    public ClipMarker(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** A name the scope defines binds to a reference to that variable. */
    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        return scope.get(name) != null ? new Drawable(new NameReference(name)) : this;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws MemberAccessOnNullObjectException {
        return visitor.visit(this);
    }
}
