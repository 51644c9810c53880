/*
 * An expression that tests whether a pointer operand is null, with a boolean result type it owns.
 * Running checks the boolean type, runs and simplifies the operand, then rejects any operand whose
 * canonical type is not a pointer. Evaluation emits the operand, then an integer equality compare
 * against the null constant. Source text is the operand followed by == null.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class NullCheck extends UnaryExpression{

    private final BoolType check;

    /**
     * Operand is wrapped in a ValueWrapper; the result type is the BoolType made here.
     */
    public NullCheck(ExpressionNode operand){
        super(new ValueWrapper(operand));
        this.check = new BoolType();
    }

    @Override
    int getPrecedence(){
        return 3;
    }

    BoolType getCheck(){
        return this.check;
    }

    @Override
    void emit(LlvmWriter v){
    }

    @Override
    public UnaryExpression copy13(){
        // The copy gets a duplicate of the operand and a fresh boolean type from the constructor,
        // so it shares neither with this node.
        NullCheck copied = new NullCheck(this.operand.duplicate());
        copied.setLocation(this.getLocation());
        return copied;
    }

    @Override
    public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException{
        super.setScope(scope);
        // The BoolType shares the expression's scope and location so that errors raised on it point
        // to the same place.
        this.check.setScope(scope);
    }

    @Override
    public void setLocation(SourceLocation loc){
        super.setLocation(loc);
        this.check.setLocation(loc);
    }

    @Override
    protected void execute() throws LocatedException{
        this.check.run();
        this.operand.run();
        // The operand is simplified before the pointer check, so the check sees the simplified
        // operand. On failure the error gives a void pointer as the expected type.
        this.operand = this.operand.simplify2();
        if( !(this.operand.getOperation().getCanonical() instanceof PointerType2))
            throw new TypeMismatchException(this.operand, new PointerType2(new VoidType()));
    }

    @Override
    public void write(CodeWriter writer) throws IOException{
        this.operand.write(writer);
        writer.write(" == null");
    }

    @Override
    protected TypedName evaluate(LlvmWriter writer) throws IOException, LocatedException{
        // The operand must be evaluated first so that its result is set before the compare reads
        // it.
        this.operand.evaluate(writer);
        this.result = writer.intCompare("eq", this.operand.result, writer.constNull());
        return this.result;
    }

    @Override
    DataType getOperation(){
        return this.getCheck();
    }

    @Override
    public ExpressionNode duplicate(){
        return this.copy13();
    }

    @Override
    public BaseStatement copy2(){
        return this.copy13();
    }

    @Override
    public AbstractNode copy(){
        return this.copy13();
    }
    
	@Override
    public Object clone(){
        return this.copy13();
    }
}
