/*
 * Base for prefix and postfix increment and decrement, with subclasses fixing the direction and
 * position. execute requires the operand to be a reference to an integer and records the integer
 * type as the result type. evaluate loads through the reference, adds one or minus one, stores the
 * sum back and returns either the new or the old value.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public abstract class IncDecExpression extends UnaryExpression {
    /**
     * Null until execute sets it.
     */
    private DataType type;

    IncDecExpression(ExpressionNode operand) {
        super(operand);
    }

    @Override
    DataType getOperation() {
        return type;
    }

    protected abstract boolean isPrefix();

    protected abstract boolean isIncrement();

    private String getOperator() {
        return this.isIncrement() ? "++" : "--";
    }

    @Override
    public void write(CodeWriter writer) throws IOException {
        // The operand is always bracketed, giving forms such as "++(x)" or "(x)--".
        if (this.isPrefix()) {
            writer.write(this.getOperator());
        }

        writer.write('(');
        this.operand.write(writer);
        writer.write(')');
        if (!this.isPrefix()) {
            writer.write(this.getOperator());
        }

    }

    @Override
    protected void execute() throws LocatedException {
        this.operand.run();
        this.operand = this.operand.simplify2();
        // Canonicalised twice, then reduced, to reach the underlying value type.
        this.type = operand.getOperation().getCanonical().getCanonical();
        this.type = type.reduce();
        // A non-reference operand is rejected naming the operand; a non-integer target is rejected
        // naming this node.
        if (!this.operand.getOperation().isReference()) {
            throw new OperatorNotApplicableException(this.operand, this.type);
        } else if (!(this.type.getCanonical() instanceof IntType)) {
            throw new OperatorNotApplicableException(this, this.type);
        }
    }

    @Override
    public TypedName evaluate(LlvmWriter writer) throws IOException, LocatedException {

        assert (AssertUtil.check(operand.getOperation().isReference()));

        operand.generate(writer);

        // load the current value, add or subtract one and store it back
        final TypedName ptr = this.operand.result;
        // Loads and stores below both use alignment 4.
        final TypedName value = writer.loadAligned(ptr, 4);
        // Decrement adds minus one instead of subtracting; with 5 stored, both forms store 6 for
        // increment, the prefix yields 6 and the postfix yields 5.
        final TypedName updated = writer.add(
                value,
                writer.constInt(value.type, this.isIncrement() ? 1L : -1L));

        writer.store(ptr, updated, 4);

        // The chosen result is the updated value when isPrefix is true and the loaded value
        // otherwise.
        this.result = this.isPrefix() ? updated : value;
        assert (AssertUtil.check(this.result.type instanceof CastHandler));
        return this.result;
    }

    @Override
    void emit(LlvmWriter emitter) {
    }

    public abstract IncDecExpression copyIncDec();

    @Override
    public UnaryExpression copy13() {
        return copyIncDec();
    }

    @Override
    public ExpressionNode duplicate() {
        return copyIncDec();
    }

    @Override
    public BaseStatement copyStatement() {
        return copyIncDec();
    }

    @Override
    public AbstractNode copyNode() {
        return copyIncDec();
    }

    @Override
    public Object clone() {
        return copyIncDec();
    }
}
