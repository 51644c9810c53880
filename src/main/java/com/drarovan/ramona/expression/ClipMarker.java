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

    /**
     * A name the scope binds to a value binds to a reference to that variable; a name it knows in
     * no other way (a variable, a member of its group) is refused.
     */
    @Override
    public Expression bind(final EvalScope scope) throws CastCanOnlyBeUsedOnObjectsException,
            DollarShouldOnlyBeUsedToAccessPropertiesException, IncorrectNumberOfArgumentsInCallException,
            InvalidTypeForParameterException, MemberDoesNotExistException, NotAFunctionException,
            ThisVariableNotDefinedException, UnknownClassNameException, UnknownEnumNameException,
            UnknownEnumValueNameException, UnknownIdentifierException, UnknownTypeNameException,
            UnsupportedTypeUsedInExpressionException, UnsupportedTypesUsedInExpressionException {
        if (scope.get(name) != null) {
            return new Drawable(new NameReference(name));
        }
        if (!scope.defines(name)) {
            throw new UnknownIdentifierException(name);
        }
        return this;
    }

    @Override
    public Object accept(final ExpressionVisitor visitor) throws MemberAccessOnNullObjectException {
        return visitor.visit(this);
    }
}
