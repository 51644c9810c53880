/*
 * Declares a named constant. setScope enters it in the scope's table and scopes its type and
 * value; execute types the value; generateInit emits the value so getLabelOrFail can hand out its
 * result. With an explicit type, the value's type must equal it or satisfy isSameType, in which
 * case a cast is inserted. Without one, the value's own type becomes the declared type. setScope
 * and execute precede generateInit, which precedes getLabelOrFail.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * <pre>
 *     ConstDeclaration := 'const' DataType ID '=' Expr
 * </pre>
 */
public final class ConstDeclaration extends Declaration {

    private final String name;

    private ExpressionNode value;

    /**
     * Null when the declaration gives no type; execute then fills it from the value.
     */
    private DataType valueType;

    public ConstDeclaration(final DataType type, final String name, final ExpressionNode value) {
        this.valueType = type;
        this.name = name;
        this.value = value;
    }

    @Override
    public void setScope(final CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(scope);
        getScope().getTable().declare(getName(), this);
        // Type and value are scoped only when not yet scoped, so nodes that already carry a scope
        // keep it.
        if (valueType != null && !valueType.isScopeSet()) {
            ((AbstractNode) valueType).setScope(getScope());
        }
        if (!value.isScopeSet()) {
            value.setScope(getScope());
        }
    }

    @Override
    void generate(final LlvmWriter writer) {
    }

    @Override
    public void generateInit(final LlvmWriter writer) throws IOException, LocatedException {
        value.evaluate(writer);
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.print("const ");
        valueType.write(out);
        out.print(" " + name + " = ");
        value.write(out);
        out.println(";");
    }

    @Override
    protected void execute() throws LocatedException {
        if (valueType != null) {
            valueType.run();
            value.run();
            value = value.simplify2();

            // Example: a value whose type is not equal to the declared one but isSameType with it
            // is wrapped in a cast; any other difference raises TypeMismatchException.
            if (!valueType.equals(value.getOperation())) {
                if (valueType.isSameType(value.getOperation())) {
                    value = CastExpression.analyzeCast(value, valueType, getScope());
                } else {
                    throw new TypeMismatchException(value, valueType);
                }
            }
            assert AssertUtil.check(value.isSimplified());
        } else {
            value.run();
            value = value.simplify2();
            valueType = value.getOperation();
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public DataType getType() {
        return valueType;
    }

    public ExpressionNode getValue() {
        return value;
    }

    public ConstDeclaration resolveConst() throws LocatedException {
        // Reduces the type and simplifies the value in place, then returns this node itself, not a
        // copy.
        valueType = valueType.reduce();
        value = value.simplify2();
        return this;
    }

    public ConstDeclaration copyConst() {
        // The copy gets its own duplicated value and the type's copyType result, plus this node's
        // location.
        final ConstDeclaration copy = new ConstDeclaration(valueType.copyType(), name, value.duplicate());
        copy.setLocation(getLocation());
        return copy;
    }

    @Override
    TypedName getLabelOrFail() {
        // Valid only after generateInit has evaluated the value.
        return value.getResult();
    }

    @Override
    public Declaration copyDeclaration() {
        return this.copyConst();
    }

    @Override
    public Declaration resolve() throws LocatedException {
        return this.resolveConst();
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        return this.resolveConst();
    }

    @Override
    public AbstractNode copy() {
        return this.copyConst();
    }

    @Override
    public Object clone() {
        return this.copyConst();
    }

    /** The declaration as source text, as write prints it. */
    public String toDeclarationString() {
        final java.io.StringWriter text = new java.io.StringWriter();
        try {
            write(new CodeWriter(text));
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
        return text.toString();
    }
}
