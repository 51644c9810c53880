package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

/**
 * &x: the address of the place a reference operand names, as a pointer to the referenced type.
 * In the generated code a reference already is that address, so no code is added.
 */
final class AddressOfExpression extends UnaryExpression {

    AddressOfExpression(final ExpressionNode operand) {
        super(operand);
    }

    @Override
    int getPrecedence() {
        return 3;
    }

    @Override
    DataType getOperation() {
        return resultType;
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.write('&');
        writeOperand(out, operand);
    }

    @Override
    public void execute() throws LocatedException {
        operand.run();
        final DataType type = operand.getOperation();
        // Only a reference names a place whose address can be taken.
        if (!type.isReference())
            throw new OperatorNotApplicableException(this, type);
        resultType = new PointerType2(type.unwrap());
        resultType.setScope(getScope());
        resultType.run();
    }

    @Override
    protected TypedName evaluate(final LlvmWriter writer) throws IOException, LocatedException {
        result = operand.evaluate(writer);
        return result;
    }

    @Override
    public UnaryExpression copy13() {
        final AddressOfExpression copy = new AddressOfExpression(operand.duplicate());
        copy.setLocation(getLocation());
        return copy;
    }

    @Override
    public BaseStatement copy2() {
        return copy13();
    }

    private DataType resultType;
}
