/*
 * Root of the type nodes. Each type gives a kind, rank and description, and can be copied and
 * reduced. It is classed as primitive, reference or deferred purely by its pointer-type class.
 * wrap builds the pointer form of a type. Operations that only some types support throw
 * IllegalStateException here unless a subclass overrides them.
 */
package unnamed;

import java.io.IOException;

/**
 * Represents a data type.
 */
public abstract class DataType extends AbstractNode {

    /**
     * Defaults to equals, so two types match only when equals says they do.
     */
    public boolean isSameType(final DataType other) {
        return equals(other);
    }

    public abstract int getKind();
    protected abstract int getRank();
    public abstract String getDescription();

    @Override
    protected void execute() throws LocatedException {
        // do nothing
    }

    /** The copy of this type; types override this or copyType, its other name, and each falls back on the other. */
    public DataType copy8() {
        return copyType();
    }

    public DataType copyType() {
        return copy8();
    }

    public DataType reduce() throws LocatedException {
        return this;
    }

    public boolean isConcrete() {
        return false;
    }

    /**
     * This and the member lookups below throw here, so calling them on a type that does not
     * override them fails.
     */
    DataType unwrap() {
        throw new IllegalStateException();
    }

    boolean isConstant() {
        return false;
    }

    boolean canRepresent(long value) {
        // Precondition, checked by the assert: the type is constant. The base version then throws
        // anyway.
        assert AssertUtil.check(isConstant());
        throw new IllegalStateException();
    }

    TypedName emitOperation(final LlvmWriter writer, final TypedName left,
                            final TypedName right) throws IOException {
        assert AssertUtil.check(isConstant());
        throw new IllegalStateException();
    }

    int getFieldIndex(String name) throws MemberNotFoundException {
        throw new IllegalStateException();
    }

    Declaration findMember(String name) throws PointerMemberAccessException, MemberNotFoundException {
        throw new IllegalStateException();
    }

    TypedName emitMember(LlvmWriter writer, TypedName base, String name) throws IOException, MemberNotFoundException {
        throw new IllegalStateException();
    }

    boolean isNullable() {
        return false;
    }

    /**
     * True only for an LlvmVectorType whose unwrapped element is an instance of the given class.
     * For any other type the && short-circuits, so unwrap is never called.
     */
    final boolean isInstanceOf(final Class type) {
        return this instanceof LlvmVectorType
                && type.isInstance(unwrap());
    }

    /**
     * PointerType2 is primitive, PointerType3 and PointerType are references, and PointerType
     * alone is deferred. Storable means primitive or reference.
     */
    final boolean isPrimitive() {
        return this instanceof PointerType2;
    }

    final boolean isReference() {
        return this instanceof PointerType3
                || this instanceof PointerType;
    }

    final boolean isDeferred() {
        return this instanceof PointerType;
    }

    final boolean isStorable() {
        return isPrimitive() || isReference();
    }

    DataType getCanonical() {
        return this;
    }

    /**
     * Trace: a PointerType with deferred true comes back unchanged. A PointerType with deferred
     * false yields its unwrapped operand. A PointerType3 becomes new PointerType(it) when deferred
     * and otherwise stays itself. Any other type is wrapped in a new PointerType3.
     */
    static DataType wrap(final DataType type, final boolean deferred) throws LocatedException {
        if (type instanceof PointerType && deferred)
            return type;
        final DataType result;
        if (type instanceof PointerType) {
            assert AssertUtil.check(!deferred);
            result = type.unwrap();
        } else if (type instanceof PointerType3)
            result = deferred ? new PointerType(type) : type;
        else
            result = new PointerType3(type);
        // The result takes the input's scope and is run before it is returned, so the caller gets
        // a simplified type, as the assert checks.
        result.setScope(type.getScope());
        result.run();
        assert AssertUtil.check(result.isSimplified());
        return result;
    }

    static DataType wrap(final DataType type) throws LocatedException {
        // The one-argument form asks for the deferred wrapping.
        return wrap(type, true);
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        // Simplifying a type means reducing it, so subclasses change reduce rather than simplify.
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
