/*
 * Logical negation of a boolean or boolean-vector operand. execute checks the operand's type and
 * takes it as the result type. simplify2 folds literals and double negation, and evaluate emits an
 * xor with true.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class NotExpression extends UnaryExpression {

    private DataType resultType;

    NotExpression(ExpressionNode operand) {
        super(operand);
    }

    DataType getOperation() {
        return resultType;
    }

    public void write(CodeWriter out) throws IOException {
        out.append('!');
        writeOperand(out, operand);
    }

    int getPrecedence() {
        return 3;
    }

    protected void execute() throws LocatedException {
        // The operand is wrapped before running; any type that is not boolean is rejected with an
        // operator error.
        operand = new ValueWrapper(operand);
        operand.run();
        DataType type = operand.getOperation();
        if ((type instanceof BoolType) || type.isInstanceOf(BoolType.class)) {
            operand = operand.simplify2();
            // The result type is the operand's type, so a vector of booleans stays a vector.
            resultType = operand.getOperation();
        } else {
            throw new OperatorNotApplicableException(this, type);
        }
    }

    void emit(LlvmWriter w) {
    }

    public ExpressionNode simplify2() throws LocatedException {
        if (operand instanceof BooleanLiteral) {
            // A constant operand folds, so !true becomes false; the new literal is run like any new
            // node.
            final BooleanLiteral result = BooleanLiteral.create(!((BooleanLiteral) operand).value, getScope());
            result.run();
            return result;
        } else if (operand instanceof NotExpression) {
            // Double negation cancels, so !!x simplifies to x.
            return ((NotExpression) operand).operand;
        } else {
            return this;
        }
    }

    public TypedName evaluate(LlvmWriter w) throws IOException, LocatedException {
        // The operand is generated first, and its result field is then read as the left side of
        // the xor.
        operand.generate(w);
        TypedName rhs;
        if (resultType instanceof LlvmVectorType) {
            // Xor with true flips the value: false xor true is true and true xor true is false.
            // Vectors use an all-true vector constant.
            rhs = w.constBoolVector((LlvmVectorType) resultType, true);
        } else {
            rhs = w.constBool(true);
        }
        result = w.xor(operand.result, rhs);
        return result;
    }

    public NotExpression copyNot() {
        NotExpression r = new NotExpression(operand.duplicate());
        r.setLocation(this.getLocation());
        return r;
    }

    // --------------------- Code Methods ----------------------- //

    public UnaryExpression copy13() {
        return copyNot();
    }

    public ExpressionNode duplicate() {
        return copyNot();
    }

    public BaseStatement copyStatement() {
        return copyNot();
    }

    public BaseStatement resolve() throws LocatedException {
        return simplify2();
    }

    public AbstractNode simplify() throws LocatedException {
        return simplify2();
    }

    public AbstractNode copy() {
        return copyNot();
    }

    public Object clone() {
        return copyNot();
    }

}
