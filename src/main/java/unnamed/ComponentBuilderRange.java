/*
 * Implements the less-than-or-equal comparison node. Numeric operands are evaluated through the
 * long or double compute overload. The node writes itself back as source with the <= operator and
 * emits an LLVM compare chosen by operand kind.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * x <= y, as in the check (@min <= @max) of a property's bounds.
 */
final class ComponentBuilderRange extends AbstractBinaryExpr {

    ComponentBuilderRange(final ExpressionNode left, final ExpressionNode right) {
        super(left, right);
    }

    @Override
    int getPrecedence() {
        return 9;
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        writeOperator(out, "<=");
    }

    /** Booleans are not ordered. */
    @Override
    boolean allowsBoolLeft() {
        return false;
    }

    @Override
    protected boolean compute(final boolean l, final boolean r) {
        // Since allowsBoolLeft is false, this overload is not meant to be reached and throws if it
        // is.
        throw new IllegalStateException();
    }

    @Override
    protected boolean compute(final long l, final long r) {
        return l <= r;
    }

    @Override
    protected boolean compute(final double l, final double r) {
        return l <= r;
    }

    @Override
    TypedName emitSigned(final LlvmWriter writer, final TypedName lhs, final TypedName rhs) throws IOException {
        // sle compares as signed, so for 8-bit operands -1 <= 1 is true.
        return writer.icmpSle(lhs, rhs);
    }

    @Override
    TypedName emitUnsigned(final LlvmWriter writer, final TypedName lhs, final TypedName rhs) throws IOException {
        // ule reads the same bits as unsigned, so 0xFF (255) <= 1 is false.
        return writer.icmpUle(lhs, rhs);
    }

    @Override
    TypedName emitFloat(final LlvmWriter writer, final TypedName lhs, final TypedName rhs) throws IOException {
        // ole is an ordered compare, so it is false when either operand is NaN.
        return writer.fcmpOle(lhs, rhs);
    }

    @Override
    public AbstractBinaryExpr copyComparison() {
        final ComponentBuilderRange copy = new ComponentBuilderRange(left.duplicate(), right.duplicate());
        // The copy keeps the original's source location.
        copy.setLocation(getLocation());
        return copy;
    }
}
