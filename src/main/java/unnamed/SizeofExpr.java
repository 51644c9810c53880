/*
 * Represents a sizeof(type) expression whose value is the byte size of the operand type, computed
 * in the generated code. Its own type is always the Int64Type2 held in typeHolder. Running it only
 * runs the operand type. evaluate builds a pointer type to the operand, indexes element 1 from a
 * null base, and converts that address to an integer of the result type.
 */
package unnamed;

import java.io.IOException;

import com.drarovan.base.io.CodeWriter;

public class SizeofExpr extends ExpressionNode {

    private final DataType typeHolder = new Int64Type2();
    private final DataType operand;

    SizeofExpr(DataType operand) {
        this.operand = operand;
    }

    @Override
    int getPrecedence() {
        return 3;
    }

    @Override
    DataType getOperation() {
        return typeHolder;
    }

    @Override
    void emit(LlvmWriter w) {

    }

    @Override
    public ExpressionNode duplicate() {
        // The copy gets a copy8 of the operand and a new result type. Its location is not copied.
        final SizeofExpr f = new SizeofExpr(operand.copy8());
        return f;
    }

    @Override
    public void setScope(CodeScope s) throws DuplicateTypeException, DuplicateDeclarationException {
        super.setScope(s);
        // Scopes are set only when missing, so an operand type that already has a scope keeps it.
        if(!typeHolder.isScopeSet())
            typeHolder.setScope(getScope());
        if(!operand.isScopeSet())
            operand.setScope(getScope());
    }

    @Override
    protected void execute() throws LocatedException {
        operand.run();
    }

    @Override
    public void write(CodeWriter code) throws IOException {
        code.print("sizeof (");
        operand.write(code);
        code.print(")");
    }

    // size is the address of element 1 in an array based at null
    @Override
    protected TypedName evaluate(LlvmWriter w) throws IOException {
        // For an operand of 12 bytes, element 1 sits at address 12, and ptrToInt turns that
        // address into the value 12.
        final PointerType2 pttype = new PointerType2(operand);
        final TypedName addrName = w.getElementPointerIndexed(pttype, new TypedName("null", pttype), false, w.constIntOfType(new Int32Type(), 1L));
        result = w.ptrToInt(addrName, typeHolder);
        return result;
    }

    @Override
    public BaseStatement copy2() {
        return duplicate();
    }

    @Override
    public AbstractNode copy() {
        return duplicate();
    }

    @Override
    public Object clone() {
        return duplicate();
    }
}
