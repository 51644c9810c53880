package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * &x: the address of what the reference operand refers to, as a pointer, such as &data[offset].
 * The reference already holds that address, so no code is emitted for it.
 */
final class ElementValue extends UnaryExpression {

    private DataType type;

    ElementValue(final ExpressionNode operand) {
        super(operand);
    }

    @Override
    int getPrecedence() {
        return 3;
    }

    @Override
    DataType getOperation() {
        return type;
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.write('&');
        writeOperand(out, operand);
    }

    @Override
    protected void execute() throws LocatedException {
        operand.run();
        operand = operand.simplify2();
        final DataType operandType = operand.getOperation();
        if (!operandType.isReference()) {
            throw new OperatorNotApplicableException(this, operandType);
        }
        type = new PointerType2(operandType.getCanonical());
        type.setScope(getScope());
        type.run();
    }

    @Override
    TypedName evaluate(final LlvmWriter writer) throws IOException, LocatedException {
        final TypedName address = operand.evaluate(writer);
        result = new TypedName(address.name, type);
        return result;
    }

    @Override
    public UnaryExpression copy13() {
        final ElementValue copy = new ElementValue(operand.duplicate());
        copy.setLocation(getLocation());
        return copy;
    }
}
