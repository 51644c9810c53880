/*
 * Represents a pointer to another DataType and forwards nearly everything to that pointee: scope,
 * member lookup and member emission all go to it. The pointer itself adds only the trailing "*",
 * element-pointer arithmetic and a rule for which integer constants fit. Copies build a new
 * pointer over a copy of the pointee at the same location, whereas the reducing calls rewrite the
 * pointee in place and return this same object.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class PointerType2
extends ResolvableType {
    /**
     * Not final, because normalize replaces it with its reduced form.
     */
    private DataType pointee;
    static final boolean assertionsDisabled = !PointerType2.class.desiredAssertionStatus();

    PointerType2(DataType dataType) {
        // A null pointee is rejected only when assertions are on.
        if (!assertionsDisabled && !AssertUtil.check(dataType != null)) {
            throw new AssertionError();
        }
        this.pointee = dataType;
    }

    @Override
    public String getDescription() {
        // LLVM has no void pointer, so a pointer to void is written as i8*
        if (this.pointee instanceof VoidType) {
            return "i8*";
        }
        // Descriptions nest: a pointer to a pointer gives the innermost pointee's description
        // followed by "**".
        return this.pointee.getDescription() + "*";
    }

    @Override
    public void write(CodeWriter output) throws IOException {
        this.pointee.write(output);
        output.writeChar('*');
    }

    @Override
    public DataType unwrap() {
        return this.pointee;
    }

    @Override
    public boolean canRepresent(long l) {
        // Only non-negative values fit: 0 and 42 are accepted, -1 is not.
        return l >= 0L;
    }

    @Override
    public int getRank() {
        return 8;
    }

    @Override
    public int getKind() {
        return 8;
    }

    public PointerType2 copyPointer() {
        // Copies the pointee too, so changing the copy's pointee leaves this one alone, and the
        // copy keeps this node's location.
        PointerType2 pointerType2 = new PointerType2(this.pointee.copyType());
        ((AbstractNode)pointerType2).setLocation(this.getLocation());
        return pointerType2;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PointerType2)) {
            return false;
        }
        PointerType2 other = (PointerType2)object;
        return this.unwrap().equals(other.unwrap());
    }

    @Override
    public boolean isSameType(DataType dataType) {
        if (!(dataType instanceof PointerType2)) {
            return false;
        }
        PointerType2 pointerType2 = (PointerType2)dataType;
        DataType dataType2 = pointerType2.unwrap();
        // A pointer to an array on the other side also matches when that array's element type is
        // the same as this pointee, so a pointer to T matches a pointer to an array of T. Only the
        // other side's array is unwrapped.
        if (dataType2 instanceof ArrayType && this.unwrap().isSameType(dataType2.unwrap())) {
            return true;
        }
        return this.unwrap().isSameType(pointerType2.unwrap());
    }

    @Override
    protected void execute() throws LocatedException {
        this.pointee.run();
    }

    @Override
    public boolean isConcrete() {
        return true;
    }

    @Override
    boolean requiresScope() {
        return this.pointee.requiresScope();
    }

    @Override
    public void setScope(CodeScope codeScope) throws DuplicateTypeException, DuplicateDeclarationException {
        // The pointee may be a shared type that already has its scope; only an unscoped one takes
        // the given scope.
        if (!this.pointee.isScopeSet()) {
            ((AbstractNode)this.pointee).setScope(codeScope);
        }
    }

    @Override
    boolean isScopeSet() {
        return this.pointee.isScopeSet();
    }

    @Override
    public CodeScope getScope() {
        return this.pointee.getScope();
    }

    @Override
    Declaration findMember(String name) throws PointerMemberAccessException, MemberNotFoundException {
        // A pointer to a pointer has no members to look through, so such access raises
        // PointerMemberAccessException carrying this type and the member name.
        if (this.pointee instanceof PointerType2) {
            throw new PointerMemberAccessException(this, name);
        }
        return this.pointee.findMember(name);
    }

    @Override
    TypedName emitMember(LlvmWriter llvmWriter, TypedName base, String name) throws IOException, MemberNotFoundException {
        return this.pointee.emitMember(llvmWriter, base, name);
    }

    @Override
    TypedName emitOperation(LlvmWriter llvmWriter, TypedName left, TypedName right) throws IOException {
        // Operations on a pointer compute an element pointer from the two operands through
        // getElementPointer.
        return llvmWriter.getElementPointer(left, right);
    }

    @Override
    public ResolvableType resolveTyped() throws LocatedException {
        return this.normalize();
    }

    @Override
    public ResolvableType copyTyped() {
        return this.copyPointer();
    }

    @Override
    public DataType reduce() throws LocatedException {
        return this.normalize();
    }

    @Override
    public DataType copyType() {
        return this.copyPointer();
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        return this.normalize();
    }

    @Override
    public AbstractNode copy() {
        return this.copyPointer();
    }

    public PointerType2 normalize() throws LocatedException {
        // Mutates this node, so resolveTyped, reduce and simplify return the same object with its
        // pointee reduced, not a copy.
        this.pointee = this.pointee.reduce();
        return this;
    }

    @Override
    public Object clone() {
        return this.copyPointer();
    }
}
