/*
 * An integer literal node holding a long value and its integer type. The type is the shared
 * any-int type when only a value is given. Setting its scope also scopes the type if the type has
 * none. Running does nothing, and evaluation asks the writer for a constant of this type and value
 * and stores it as the result. Every copy method builds a new constant through copy39.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

class IntConstant extends LiteralExpression{

    private IntType type;
    private final long value;

    public IntConstant(long l){
        this(AnyIntType.getInstance(), l);
    }

    IntConstant(IntType type, long value){
        this.type = type;
        this.value = value;
    }

    @Override
    public void setScope(CodeScope scope){
        super.setScope(scope);
        if( !this.type.isScopeSet())
            this.type.setScope(this.getScope());
    }

    @Override
    DataType getOperation(){
        return this.type;
    }

    @Override
    public void write(CodeWriter writer) throws IOException{
        // Only the decimal value is written, never the type, so 5 typed as i8 and 5 typed as
        // any-int both write 5.
        writer.write(Long.toString(value));
    }

    @Override
    protected void execute(){
    }

    @Override
    public TypedName evaluate(LlvmWriter writer){
        this.result = writer.constIntOfType(this.type,this.value);
        return this.result;
    }

    public long getValue(){
        return this.value;
    }

    @Override
    void emit(LlvmWriter writer){
    }

    public IntConstant copy39(){
        // Copies keep the value, its type and the location.
        IntConstant j = new IntConstant(this.type, this.value);
        j.setLocation(this.getLocation());
        return j;
    }

    @Override
    boolean isZero(){
        return this.value == 0;
    }

    @Override
    public LiteralExpression copy29(){
        return this.copy39();
    }

    @Override
    public BaseExpression copy15(){
        return this.copy39();
    }

    @Override
    public ExpressionNode duplicate(){
        return this.copy39();
    }

    @Override
    public BaseStatement copy2(){
        return this.copy39();
    }

    @Override
    public AbstractNode copy(){
        return this.copy39();
    }
    
	@Override
    public Object clone(){
        return this.copy39();
    }
}
