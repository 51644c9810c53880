/*
 * Unary minus. It accepts an integer or floating operand, or a vector of either. Simplification
 * folds negation of int and double constants. Otherwise it emits LLVM code that subtracts the
 * operand from a zero of the same type, and it writes itself as a minus sign before the operand.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

final class NegateExpression extends UnaryExpression {

    public NegateExpression(final ExpressionNode operand) {
        super(operand);
    }

    @Override
    int getPrecedence() {
        return 3;
    }

    @Override
    DataType getOperation() {
        // The result has the operand's type, so it is only meaningful after execute has checked
        // that type.
        return operand.getOperation();
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        out.write('-');
        writeOperand(out, operand);
    }

    @Override
    public void execute() throws LocatedException {
        // The operand is replaced by a ValueWrapper around it and run before its type is read.
        operand = new ValueWrapper(operand);
        operand.run();
        final DataType type = operand.getOperation();
        DataType elementType = type;
        // For a vector, its element type is what gets checked, so a vector of ints or floats is
        // accepted.
        if (type instanceof LlvmVectorType)
            elementType = type.unwrap();
        // Any other type throws. The exception reports the full type, not the element type.
        if (!(elementType instanceof IntType) && !(elementType instanceof FloatingType))
            throw new OperatorNotApplicableException(this, type);
    }

    @Override
    void emit(final LlvmWriter writer) {
        // do nothing
    }

    @Override
    public ExpressionNode simplify2() throws LocatedException {
        // The operand is simplified first, so nested constants fold. For example, in -(-3) the
        // inner node becomes IntConstant(-3) and the outer one then yields IntConstant(3).
        operand = operand.simplify2();
        final ExpressionNode result;
        if (operand instanceof IntConstant) {
            result = new IntConstant(-((IntConstant) operand).getValue());
        } else if (operand instanceof DoubleValue) {
            result = new DoubleValue(-((DoubleValue) operand).value);
        } else
            return this;
        // The new constant takes this node's location and scope and is run, so it is ready to use
        // like the node it replaces.
        result.setLocation(getLocation());
        result.setScope(getScope());
        result.run();
        return result;
    }

    @Override
    protected TypedName evaluate(final LlvmWriter writer) throws IOException, LocatedException {
        // The operand's code is emitted first, and its value c is what gets subtracted.
        final TypedName c = operand.evaluate(writer);
        // Integers are negated as 0 - c with sub, and floats as 0.0 - c with fsub.
        if (getOperation() instanceof IntType)
            result = writer.sub(writer.constIntOfType((IntType) getOperation(), 0L), c);
        else if (getOperation() instanceof FloatingType)
            result = writer.fsub(writer.constFloat((FloatingType) getOperation(), 0.0), c);
        else if (getOperation() instanceof LlvmVectorType) {
            final LlvmVectorType vectorType = (LlvmVectorType) getOperation();
            final CastHandler elementType = vectorType.getElementType();
            // Vectors subtract c from a zero vector of the same vector type, choosing sub or fsub
            // by element type.
            if (elementType instanceof IntType)
                result = writer.sub(writer.zeroInitializer(vectorType), c);
            else if (elementType instanceof FloatingType)
                result = writer.fsub(writer.zeroInitializer(vectorType), c);
            else
                throw new IllegalStateException("Unsupported type");
        } else
            throw new IllegalStateException("Unsupported type");
        // result is not a local here: it is an inherited field, set above and then returned.
        return result;
    }

    public NegateExpression duplicate5() {
        // The copy duplicates the operand and keeps the location, but not the scope.
        final NegateExpression result = new NegateExpression(operand.duplicate());
        result.setLocation(getLocation());
        return result;
    }

    /**
     * All copy paths go to duplicate5, and resolve and simplify go to simplify2.
     */
    @Override
    public UnaryExpression copy13() {
        return duplicate5();
    }

    @Override
    public ExpressionNode duplicate() {
        return duplicate5();
    }

    @Override
    public BaseStatement copyStatement() {
        return duplicate5();
    }

    @Override
    public BaseStatement resolve() throws LocatedException {
        return simplify2();
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        return simplify2();
    }

    @Override
    public AbstractNode copy() {
        return duplicate5();
    }

    @Override
    public Object clone() {
        return duplicate5();
    }

}
