/*
 * Type node for dereferencing another type, written as type_deref(...). It has no kind, rank or
 * description of its own and must be reduced before use. Running it runs and reduces the operand.
 * reduce then replaces the node by the operand, or by the operand's canonical form when the
 * operand is a reference type.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

class TypeDeref extends DataType {

    private DataType operand;

    TypeDeref(final DataType operand) {
        this.operand = operand;
    }

    @Override
    public void setScope(final CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(scope);
        operand.setScope(getScope());
    }

    @Override
    public int getKind() {
        // Kind, rank and description all throw, because callers must work on the reduced type.
        throw new IllegalStateException("This type must be reduced.");
    }

    @Override
    protected int getRank() {
        throw new IllegalStateException("This type must be reduced.");
    }

    @Override
    public String getDescription() {
        throw new IllegalStateException("This type must be reduced.");
    }

    @Override
    public DataType copy8() {
        // Deep-copies the operand and keeps the location. The scope is not copied.
        final TypeDeref copy = new TypeDeref(operand.copy8());
        copy.setLocation(getLocation());
        return copy;
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.write("type_deref(");
        operand.write(out);
        out.write(")");
    }

    @Override
    protected void execute() throws LocatedException {
        // The operand is run before it is reduced, and the field is then replaced by the reduced
        // form.
        operand.run();
        operand = operand.reduce();
    }

    @Override
    public DataType reduce() throws LocatedException {
        // Preconditions: execute has finished and the operand is simplified.
        assert AssertUtil.check(isDone());
        assert AssertUtil.check(operand.isSimplified());
        // A reference operand (PointerType3 or PointerType) yields its canonical form, and any
        // other operand is returned as it is.
        return operand.isReference()
                ? operand.getCanonical()
                : operand.isDeferred()
                ? operand.getCanonical().getCanonical()
                : operand;
    }

    @Override
    DataType unwrap() {
        // Gives the operand as held at that moment, which is the reduced one after execute.
        return operand;
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        return reduce();
    }

    @Override
    public AbstractNode copy() {
        return copy8();
    }

    @Override
    public Object clone() {
        return copy8();
    }

}
