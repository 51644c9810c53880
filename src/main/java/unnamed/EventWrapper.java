/*
 * Base of the event ports that hold an inner data type. The inner type takes the port's scope
 * unless it already has one. Running the port runs the inner type and then replaces it with its
 * reduced form.
 */
package unnamed;

public abstract class EventWrapper extends AbstractPort{

    private DataType inner;

    EventWrapper(DataType inner){
        this.inner = inner;
    }

    @Override
    public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException{
        super.setScope(scope);
        if( !this.inner.isScopeSet())
            this.inner.setScope(this.getScope());
    }

    @Override
    public PortKind getPortKind(){
        return PortKind.EVENT;
    }

    public DataType getInner(){
        return this.inner;
    }

    @Override
    protected void execute() throws LocatedException{
        super.execute();
        this.inner.run();
        this.inner = this.inner.reduce();
    }
}
