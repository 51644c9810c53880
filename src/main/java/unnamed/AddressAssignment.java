/*
 * Models an assignment statement, printed as left =& right;, that binds the left operand to
 * whatever the right operand points to. Analysis runs and simplifies both sides and requires the
 * right side's pointee type to equal the left side's canonical type. Generation evaluates the left
 * side, then the right, and stores the right value into the left.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class AddressAssignment extends BaseStatement {
    AddressAssignment(ExpressionNode left, ExpressionNode right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public BaseStatement copy2() {
        AddressAssignment copy = new AddressAssignment(this.left.duplicate(), this.right.duplicate());
        copy.setLocation(this.getLocation());
        return copy;
    }

    @Override
    public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(scope);
        this.left.setScope(this.getScope());
        this.right.setScope(this.getScope());
    }

    @Override
    protected void execute() throws LocatedException {
        // The left side is run and simplified first. Its type then goes through getCanonical
        // twice, so a PointerType3 left type is stripped to its pointee before that pointee's own
        // canonical form is taken.
        this.left.run();
        this.left = this.left.simplify2();
        DataType leftType = this.left.getOperation();
        leftType = leftType.getCanonical().getCanonical();
        this.right.run();
        this.right = this.right.simplify2();
        DataType rightType = this.right.getOperation();
        PointerType2 pointerType;
        // The right side must be a PointerType2 or a PointerType3 whose unwrapped type equals the
        // left's canonical type. Any other right type raises IllegalStateException rather than a
        // located type error.
        if (rightType instanceof PointerType2) {
            pointerType = (PointerType2) rightType;
            if (!leftType.equals(pointerType.unwrap())) {
                throw new TypeMismatchException(pointerType.unwrap(), leftType, this.right.getLocation());
            }
        } else {
            if (!(rightType instanceof PointerType3)) {
                throw new IllegalStateException("Unexpected type: " + rightType.toSource());
            }

            PointerType3 referenceType = (PointerType3) rightType;
            if (!leftType.equals(referenceType.unwrap())) {
                throw new TypeMismatchException(referenceType.unwrap(), leftType, this.right.getLocation());
            }
        }

    }

    @Override
    public void write(CodeWriter writer) throws IOException {
        this.left.write(writer);
        writer.print(" =& ");
        this.right.write(writer);
        writer.println(";");
    }

    @Override
    void emit(LlvmWriter writer) {
        this.left.emit(writer);
        this.right.emit(writer);
    }

    @Override
    void generate(LlvmWriter writer) throws IOException, LocatedException {
        // The left is evaluated before the right, so any instructions for the target come first;
        // the store then writes the source value into the target.
        TypedName target = this.left.evaluate(writer);
        TypedName source = this.right.evaluate(writer);
        writer.store(target, source, 8);
    }

    @Override
    public AbstractNode copy() {
        return this.copy2();
    }

    @Override
    public Object clone() {
        return this.copy2();
    }

    private ExpressionNode left;
    private ExpressionNode right;
}
