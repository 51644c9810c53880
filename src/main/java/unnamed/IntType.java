/*
 * Base of the integer types. Subclasses give the bit width and signedness, and this class builds
 * the source text, equality, same-type test and cast operations from them. Literal visits return
 * new integer constants that are scoped and run before they are handed back. The any-int type
 * equals only itself, but it counts as the same type as any integer type in either direction.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

abstract class IntType extends CastHandler{

    @Override
    public void write(CodeWriter writer) throws IOException{
        writer.write(this.isSigned()?'i':'u');
        writer.write(String.valueOf(this.getBitWidth()));
    }

    public abstract int getBitWidth();
    public abstract boolean isSigned();

    /**
     * Any-int is tested before widths are compared, so it never equals a sized type. For two sized
     * types, a signed 32-bit type equals another signed 32-bit type but not an unsigned one.
     */
    @Override
    public boolean equals(Object o){
        if ( !(o instanceof IntType) ) return false;
        if (o instanceof AnyIntType)
            return this instanceof AnyIntType;
        if (this instanceof AnyIntType)
            return o instanceof AnyIntType;
        IntType s = (IntType)o;
        return s.getBitWidth() == this.getBitWidth() && s.isSigned() == this.isSigned();
    }

    @Override
    public boolean isSameType(DataType dataType){
        return this.equals(dataType) || dataType instanceof AnyIntType || this instanceof AnyIntType && dataType instanceof IntType;
    }

    @Override
    public String getDescription(){
        StringBuilder ds = new StringBuilder();
        ds.append("i");
        ds.append(this.getBitWidth());
        return ds.toString();
    }

    @Override
    public BaseExpression visitBooleanConstant(BooleanLiteral literal) throws LocatedException{
        // true becomes 1 and false becomes 0, and the constant gets the any-int type, not this
        // type.
        IntConstant constant = new IntConstant(literal.getValue()?1L:0L);
        constant.setScope(literal.getScope());
        constant.run();
        return constant;
    }

    @Override
    public BaseExpression visitIntConstant(IntConstant operand) throws LocatedException{
        IntConstant constant = new IntConstant(this, operand.getValue());
        constant.setLocation(operand.getLocation());
        constant.setScope(operand.getScope());
        constant.run();
        return constant;
    }

    @Override
    public BaseExpression visitOther(DoubleValue doubleValue) throws LocatedException{
        // The cast to long truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
        IntConstant constant = new IntConstant(this, (long)doubleValue.getValue());
        constant.setLocation(doubleValue.getLocation());
        constant.setScope(doubleValue.getScope());
        constant.run();
        return constant;
    }

    @Override
    protected CastOperation castFromFloat(FloatingType floatType){
        if( this.isSigned())
            return LlvmWriter::fpToSi;
        return LlvmWriter::fpToUi;
    }

    @Override
    protected CastOperation castFromInt(IntType s){
        // Same width needs no instruction; the value is kept under the new type. A narrower target
        // truncates, and a wider one extends by the source's signedness.
        if( this.getBitWidth() == s.getBitWidth()){
            return (w,v,t) -> new TypedName(v.name, this);
        }
        // For example, a 32-bit source cast to 8 bits truncates. An 8-bit signed source cast to 32
        // bits sign-extends, and an unsigned one zero-extends.
        if( this.getBitWidth() < s.getBitWidth()){
            return LlvmWriter::truncate;
        }
        if( s.isSigned())
            return LlvmWriter::signExtend;
        return LlvmWriter::zeroExtend;
    }

    @Override
    protected CastOperation castFromBool(BoolType boolType){
        // Bool -> zext
        return LlvmWriter::zeroExtend;
    }

    @Override
    CastOperation castFromPointer(PointerType2 pointerType){
        // Ptr -> int
        return LlvmWriter::ptrToInt;
    }

    @Override
    public int getRank(){
        // Rank and kind are the width in bytes, so a 32-bit type gives 4. The assertion requires
        // the width to be a whole number of bytes.
        assert Assertions.check(this.getBitWidth() % 8 == 0);
        return this.getBitWidth() / 8;
    }

    @Override
    public int getKind(){
        assert Assertions.check(this.getBitWidth() % 8 == 0);
        return this.getBitWidth() / 8;
    }
}
