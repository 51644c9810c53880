/*
 * Holds a floating-point literal with its floating type. It prints the value as Java text and
 * lowers to an LLVM float constant of that type. Every copy method returns a fresh instance that
 * keeps the type and the location.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

class DoubleValue extends LiteralExpression {
    final double value;

    DoubleValue(FloatingType type, double value) {
        this.type = type;
        this.value = value;
    }

    public DoubleValue(double value) {
        this(NodeFactory.getDoubleType(), value);
    }

    @Override
    DataType getOperation() {
        return type;
    }

    private FloatingType type;

    @Override
    public void write(CodeWriter out) throws IOException {
        // Double.toString gives, for example, 1.0 for one and 0.5 for a half.
        out.write(Double.toString(value));
    }

    @Override
    protected void execute() {
    }

    @Override
    public TypedName evaluate(LlvmWriter llvm) {
        // The constant is cached in result so that getResult can return it later.
        this.result = llvm.constFloat(type, value);
        return this.result;
    }

    public double getValue() {
        return value;
    }

    @Override
    void emit(LlvmWriter writer) {
    }

    // The copy is built with this value's type.
    public DoubleValue copyValue() {
        final DoubleValue out = new DoubleValue(type, value);
        out.setLocation(getLocation());
        return out;
    }

    @Override
    boolean isZero() {
        // Also true for -0.0, since -0.0 == 0 in Java.
        return value == 0;
    }

    @Override
    public LiteralExpression copy29() {
        return copyValue();
    }

    @Override
    public BaseExpression copy15() {
        return copyValue();
    }

    @Override
    public ExpressionNode duplicate() {
        return copyValue();
    }

    @Override
    public BaseStatement copyStatement() {
        return copyValue();
    }

    @Override
    public AbstractNode copyNode() {
        return copyValue();
    }

    @Override
    public Object clone() {
        return copyValue();
    }

}
