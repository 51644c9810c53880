package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * A string literal, passed as an i8* to the start of its characters. Equal texts share one global
 * constant from the scope's string pool.
 */
final class RawExpression extends ExpressionNode {

    private final String text;
    private StringConstant constant;
    private DataType type;

    RawExpression(final String text) {
        this.text = text;
    }

    @Override
    DataType getOperation() {
        return type;
    }

    @Override
    int getPrecedence() {
        return 0;
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.write('"' + text + '"');
    }

    @Override
    protected void execute() throws LocatedException {
        constant = getScope().lookup(text);
        type = new PointerType2(new Int8Type());
        type.setScope(getScope());
        type.run();
    }

    @Override
    TypedName evaluate(final LlvmWriter writer) throws IOException, LocatedException {
        // The global is an array of i8; its first element is the start of the string.
        result = writer.getElementPointerIndexed(type, constant.getLabelOrFail(), true,
                writer.constInt(new Int32Type(), 0), writer.constInt(new Int32Type(), 0));
        return result;
    }

    @Override
    public ExpressionNode duplicate() {
        final RawExpression copy = new RawExpression(text);
        copy.setLocation(getLocation());
        return copy;
    }
}
