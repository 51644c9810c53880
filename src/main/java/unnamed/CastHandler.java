/*
 * Base for concrete types that handle casts in two directions. visitOperand() dispatches a literal
 * by its runtime class to the subclass's handler for boolean, integer or double literals, which
 * returns the converted expression. castTo() chooses a CastOperation by the category of the source
 * type, and that operation later emits the conversion. Each castFrom hook throws unless a subclass
 * overrides it. Types are never bound to a scope, and copying returns the normalized type instead
 * of a new object.
 */
package unnamed;

public abstract class CastHandler extends DataType
{
    public final BaseExpression visitOperand(final LiteralExpression operand) throws LocatedException
    {
        // BooleanLiteral is tested first, then IntConstant, then DoubleValue. Any other literal
        // subclass ends in an IllegalStateException.
        if (operand instanceof BooleanLiteral)
        {
            return visitBooleanConstant((BooleanLiteral)operand);
        }
        else if (operand instanceof IntConstant)
        {
            return visitIntConstant((IntConstant)operand);
        }
        else if (operand instanceof DoubleValue)
        {
            return visitOther((DoubleValue)operand);
        }
        throw new IllegalStateException("Unsupported class: " + operand.getClass().getName());
    }

    protected abstract BaseExpression visitIntConstant(IntConstant operand) throws LocatedException;

    protected abstract BaseExpression visitBooleanConstant(BooleanLiteral operand) throws LocatedException;

    /**
     * Called for double literals.
     * @param operand Operand AST to be casted.
     * @return Cast result
     */
    protected abstract BaseExpression visitOther(DoubleValue operand) throws LocatedException;

    /**
     * Returns the operation that casts a value of the given type to this type.
     *
     * @param target Type to cast from
     * @param location Location used for the error
     * @return The cast operation.
     */
    public CastOperation castTo(final DataType target, final SourceLocation location) throws LocatedException
    {
        // Per the Javadoc, target is the type being cast from. The categories are tested in order
        // (floating, integer, boolean, pointer), and the first match wins.
        if (target instanceof FloatingType)
        {
            return castFromFloat((FloatingType)target);
        }
        else if (target instanceof IntType)
        {
            return castFromInt((IntType)target);
        }
        else if (target instanceof BoolType)
        {
            return castFromBool((BoolType)target);
        }
        else if (target instanceof PointerType2)
        {
            return castFromPointer((PointerType2)target);
        }
        else
        {
            // Any other source type is reported as a located user error rather than an internal
            // failure.
            throw new LocatedException("Illegal cast from " + target.getDescription() + " to " + getDescription(), location);
        }
    }

    CastOperation castFromInt(final IntType target)
    {
        // Subclasses override only the directions they support. Reaching this means castTo()
        // matched a category the subclass does not handle.
        throw new IllegalStateException("Unimplemented");
    }

    CastOperation castFromFloat(final FloatingType target)
    {
        throw new IllegalStateException("Unimplemented");
    }

    CastOperation castFromBool(final BoolType target)
    {
        throw new IllegalStateException("Unimplemented");
    }

    CastOperation castFromPointer(final PointerType2 target)
    {
        throw new IllegalStateException("Unimplemented");
    }

    public CastHandler normalize()
    {
        // Copying a type yields this normalized instance, so type objects are shared rather than
        // duplicated.
        return this;
    }

    @Override
    public boolean isConcrete()
    {
        return true;
    }

    @Override
    final boolean requiresScope()
    {
        // With no scope required, isReady() is true without a scope, so run() can proceed on
        // types.
        return false;
    }

    /**
     * The parent is ignored, so getScope() stays null and isScopeSet() stays false for every type.
     */
    @Override
    public final void setScope(final CodeScope parent)
    {
        // types are not bound to a scope
    }

    @Override
    public final CodeScope getScope()
    {
        return null;
    }

    @Override
    final boolean isScopeSet()
    {
        return false;
    }

    @Override
    public DataType copy8()
    {
        return normalize();
    }

    @Override
    public AbstractNode copy()
    {
        return normalize();
    }

    @Override
    public Object clone()
    {
        return normalize();
    }
}
