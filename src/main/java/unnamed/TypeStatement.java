/*
 * Value port with an explicit type. It passes its scope down to the type and runs the type after
 * its own execution.
 */
package unnamed;

/**
 * A statement for a value with an explicit type.
 */
public abstract class TypeStatement extends AbstractPort {

    private final DataType type;

    TypeStatement(final DataType type) {
        this.type = type;
    }

    @Override
    public void setScope(final CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(scope);
        // A type that already has a scope keeps it, so a type shared with another node is not
        // re-scoped.
        if (!type.isScopeSet())
            type.setScope(getScope());
    }

    @Override
    public PortKind getPortKind() {
        return PortKind.VALUE;
    }

    public DataType getType() {
        return type;
    }

    @Override
    protected void execute() throws LocatedException {
        // The port's own execution runs before the type's.
        super.execute();
        type.run();
    }

}
