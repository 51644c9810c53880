/*
 * Base for floating-point types identified by bit width. It prints as f plus the width, compares
 * by width, turns literals into DoubleValue nodes of this type, and picks the LLVM cast into this
 * type from floats, integers and booleans.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

abstract class FloatingType extends CastHandler {
    public abstract int getBitWidth();

    @Override
    public void write(CodeWriter out) throws IOException {
        out.write("f" + getBitWidth());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FloatingType)) {
            return false;
        }
        // NodeFactory instances equal only each other; other floating types are equal when their
        // widths match, for example two 64-bit types.
        if (other instanceof NodeFactory) {
            return this instanceof NodeFactory;
        }
        if (this instanceof NodeFactory) {
            return other instanceof NodeFactory;
        }
        return ((FloatingType) other).getBitWidth() == getBitWidth();
    }

    @Override
    public boolean isSameType(DataType other) {
        return equals(other) || (other instanceof NodeFactory) || ((this instanceof NodeFactory) && (other instanceof FloatingType)) || (other instanceof AnyIntType);
    }

    @Override
    public BaseExpression visitBooleanConstant(BooleanLiteral literal) throws LocatedException {
        // true becomes 1.0 and false 0.0; the new node is set up in the literal's scope and run
        // before it is returned.
        final DoubleValue v = new DoubleValue(this, literal.getValue() ? 1.0 : 0.0);
        v.setScope(literal.getScope());
        v.run();
        return v;
    }

    @Override
    public BaseExpression visitIntConstant(IntConstant constant) throws LocatedException {
        final DoubleValue v = new DoubleValue(this, constant.getValue());
        v.setScope(constant.getScope());
        v.setLocation(constant.getLocation());
        v.run();
        return v;
    }

    @Override
    public BaseExpression visitOther(DoubleValue v) throws LocatedException {
        final DoubleValue r = new DoubleValue(this, v.value);
        r.setLocation(v.getLocation());
        r.setScope(v.getScope());
        r.run();
        return r;
    }

    @Override
    protected CastOperation castFromFloat(FloatingType arg) {
        if (arg.getBitWidth() > getBitWidth()) {
            // A wider source narrows, for example f64 to f32 by fpTrunc; a narrower one widens by
            // fpExt; equal widths return the value unchanged.
            return LlvmWriter::fpTrunc;
        }
        if (arg.getBitWidth() < getBitWidth()) {
            return LlvmWriter::fpExt;
        }
        return (llvm, arg1, type) -> arg1;
    }

    @Override
    protected CastOperation castFromInt(IntType origin) {
        if (origin.isSigned()) {
            return LlvmWriter::siToFp;
        } else {
            return LlvmWriter::uiToFp;
        }
    }

    @Override
    CastOperation castFromBool(BoolType origin) {
        // Booleans convert as unsigned, so true gives 1.0.
        return LlvmWriter::uiToFp;
    }

    @Override
    public int getRank() {
        assert AssertUtil.check(getBitWidth() % 8 == 0);
        // Width in bytes: 64 gives 8, 32 gives 4.
        return getBitWidth() / 8;
    }

    @Override
    public int getKind() {
        assert AssertUtil.check(getBitWidth() % 8 == 0);
        return getBitWidth() / 8;
    }
}
