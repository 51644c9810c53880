/*
 * Loads the value behind an expression of reference type. execute runs and simplifies the operand
 * and records its canonical type; simplify2 drops the wrapper when the operand is not a reference;
 * evaluate emits the load. The wrapper has no scope of its own: scope queries and setScope pass
 * straight to the operand, and its printed form and precedence are the operand's.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class ValueWrapper extends UnaryExpression {

    /**
     * Set by execute; reported by getOperation and used by evaluateWith and evaluateNamed on the
     * loaded value.
     */
    private DataType innerType;

    ValueWrapper(final ExpressionNode operand) {
        super(operand);
        setLocation(operand.getLocation());
    }

    @Override
    int getPrecedence() {
        return operand.getPrecedence();
    }

    /**
     * Builds, scopes, runs and simplifies in one step, so the result is either a ready wrapper or,
     * for a non-reference operand, the operand itself.
     */
    static ExpressionNode wrap(final ExpressionNode operand) throws LocatedException {
        final ValueWrapper wrapper = new ValueWrapper(operand);
        wrapper.setLocation(operand.getLocation());
        wrapper.setScope(operand.getScope());
        wrapper.run();
        return wrapper.simplify2();
    }

    /**
     * A wrapper that loads the value of a property: over a copy of the value expression of the
     * property's constant declaration.
     */
    public static ValueWrapper of(final PropertyValue property) {
        return new ValueWrapper(property.getDescriptor().getValue().duplicate());
    }

    public ValueWrapper copyWrapper() {
        final ValueWrapper copy = new ValueWrapper(operand.duplicate());
        copy.setLocation(getLocation());
        return copy;
    }

    @Override
    protected void execute() throws LocatedException {
        operand.run();
        operand = operand.simplify2();
        innerType = operand.getOperation().getCanonical();
        assert AssertUtil.check(innerType.isSimplified());
    }

    @Override
    void emit(final LlvmWriter writer) {
    }

    @Override
    public ExpressionNode simplify2() {
        // Example: an operand whose type is not a reference needs no load, so the wrapper is
        // replaced by it; callers must use the returned node.
        if (!operand.getOperation().isReference()) {
            return operand;
        }
        assert AssertUtil.check(operand.getOperation().isReference());
        return this;
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        operand.write(out);
    }

    @Override
    TypedName evaluate(final LlvmWriter writer) throws IOException, LocatedException {
        assert AssertUtil.check(operand.getOperation().isReference());

        // Only an element access whose array is a reference to an LlvmVectorType takes the path
        // below; any other ArrayAccessExpr falls through to a plain load.
        if (operand instanceof ArrayAccessExpr) {
            final ArrayAccessExpr access = (ArrayAccessExpr) operand;
            final DataType dataType = access.getArray().getOperation();

            // element of a referenced vector: load the whole vector and extract the element
            if (dataType.isReference() && dataType.unwrap() instanceof LlvmVectorType) {
                return writer
                        .extractElement(writer.loadAligned(access.getArray().evaluate(writer), 8), access.getIndex().evaluate(writer));
            }
        }

        // A plain load with alignment 8, passing toSource() along; result keeps the loaded value
        // for this node.
        result = writer.load(operand.evaluate(writer), 8, toSource());
        return result;
    }

    @Override
    protected TypedName evaluateWith(final LlvmWriter writer, final TypedName other) throws IOException, LocatedException {
        // The operand is loaded first, then the operation or member access is emitted on the
        // loaded value using the recorded type.
        final TypedName loaded = evaluate(writer);
        return innerType.emitOperation(writer, loaded, other);
    }

    @Override
    protected TypedName evaluateNamed(final LlvmWriter writer, final String name) throws IOException, LocatedException {
        final TypedName loaded = evaluate(writer);
        return innerType.emitMember(writer, loaded, name);
    }

    @Override
    final DataType getOperation() {
        return innerType;
    }

    @Override
    public void setScope(final CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        // Scope lives only on the operand, so setting it here scopes the operand directly.
        operand.setScope(scope);
    }

    @Override
    boolean isScopeSet() {
        return operand.isScopeSet();
    }

    @Override
    public CodeScope getScope() {
        return operand.getScope();
    }

    @Override
    boolean requiresScope() {
        return operand.requiresScope();
    }

    @Override
    public UnaryExpression copy13() {
        return this.copyWrapper();
    }

    @Override
    public ExpressionNode duplicate() {
        return this.copyWrapper();
    }

    @Override
    public BaseStatement copyStatement() {
        return this.copyWrapper();
    }

    @Override
    public BaseStatement resolve() {
        return this.simplify2();
    }

    @Override
    public AbstractNode simplify() {
        return this.simplify2();
    }

    @Override
    public AbstractNode copy() {
        return this.copyWrapper();
    }

    @Override
    public Object clone() {
        return this.copyWrapper();
    }
}
