/*
 * A data type for a reference to an inner type, written as the inner type followed by & and
 * described with a trailing *. Scope, the scope checks and the canonical type all come from the
 * inner type, so the wrapper keeps no scope of its own. Running runs and reduces the inner type,
 * and reduce returns the wrapper unchanged. Copies deep-copy the inner type and keep the location.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class PointerType extends DataType{

    private DataType inner;

    PointerType(DataType inner){
        // The inner type must be non-null and a PointerType3, but these checks run only when
        // assertions are enabled.
        assert Assertions.check(inner != null);
        assert Assertions.check(inner instanceof PointerType3);
        this.inner = inner;
    }

    @Override
    public int getKind() {
        // Kind and rank are both fixed at 8, whatever the inner type is.
        return 8;
    }

    @Override
    protected int getRank() {
        return 8;
    }

    @Override
    public String getDescription() {
        return inner.getDescription()+"*";
    }

    public PointerType copyType(){
        PointerType j = new PointerType(this.inner.copy8());
        j.setLocation(this.getLocation());
        return j;
    }

    @Override
    public void write(CodeWriter writer) throws IOException {
        this.inner.write(writer);
        writer.write('&');
    }

    @Override
    public boolean equals(Object o){
        if ( !(o instanceof PointerType) ) return false;
        PointerType j = (PointerType)o;
        return this.inner.equals(j.inner);
    }

    @Override
    public boolean isSameType(DataType dataType){
        // The inner type is matched first, so a reference counts as the same type as what it
        // refers to before the parent's test is tried.
        if( this.inner.isSameType(dataType)) return true;
        return super.isSameType(dataType);
    }

    @Override
    public boolean isConcrete() { return true; }

    @Override
    public void setScope(CodeScope codeScope) throws DuplicateTypeException, DuplicateDeclarationException {
        // The given scope is passed to the inner type, and is applied only when
        // the inner scope is not yet set.
        if( !this.inner.isScopeSet())
            this.inner.setScope(codeScope);
    }

    @Override
    boolean requiresScope() {
        return this.inner.requiresScope();
    }

    @Override
    boolean isScopeSet() {
        return this.inner.isScopeSet();
    }

    @Override
    public CodeScope getScope() {
        return this.inner.getScope();
    }

    @Override
    protected void execute() throws LocatedException {
        // The inner type must be a reference both before and after it is reduced.
        assert Assertions.check(this.inner.isReference());
        this.inner.run();
        this.inner = this.inner.reduce();
        assert Assertions.check(this.inner.isReference());
    }

    @Override
    public DataType reduce() throws LocatedException {
        assert Assertions.check(this.inner.isSimplified());
        assert Assertions.check(this.inner.isReference());
        return this;
    }

    @Override
    public DataType unwrap() {
        return this.inner;
    }

    @Override
    public DataType getCanonical() {
        return this.inner;
    }

    @Override
    public DataType copy8(){
        return this.copyType();
    }

    @Override
    public AbstractNode simplify() throws LocatedException{
        return this.reduce();
    }

    @Override
    public AbstractNode copy(){
        return this.copyType();
    }
    
	@Override
    public Object clone(){
        return this.copyType();
    }
}
