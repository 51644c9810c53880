/*
 * Implements the & operator node: it writes itself as source text, reports its precedence, folds
 * constant boolean and long operands, and emits the same and instruction for boolean, signed and
 * unsigned operands alike.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * & on booleans and integers, such as (flags & 4) to test one bit; precedence 11, binding tighter
 * than | at 13. Both operands are always evaluated.
 */
final class BitAccessExpr extends BinaryExpr {

    BitAccessExpr(final ExpressionNode left, final ExpressionNode right) {
        super(left, right);
    }

    @Override
    public void write(final CodeWriter out) throws IOException {
        writeOperator(out, "&");
    }

    @Override
    int getPrecedence() {
        // A lower number binds tighter, so a & b | c groups as (a & b) | c.
        return 11;
    }

    /** Not defined on floating operands. */
    @Override
    boolean allowsBoolResult() {
        return false;
    }

    @Override
    boolean foldBool(final boolean a, final boolean b) {
        return a & b;
    }

    @Override
    long foldLong(final long a, final long b) {
        return a & b;
    }

    @Override
    TypedName emitBool(final LlvmWriter writer, final TypedName lhs, final TypedName rhs) throws IOException {
        // Bitwise and does not depend on sign, so the boolean, signed and unsigned cases share one
        // instruction.
        return writer.and(lhs, rhs);
    }

    @Override
    TypedName emitSigned(final LlvmWriter writer, final TypedName lhs, final TypedName rhs) throws IOException {
        return writer.and(lhs, rhs);
    }

    @Override
    TypedName emitUnsigned(final LlvmWriter writer, final TypedName lhs, final TypedName rhs) throws IOException {
        return writer.and(lhs, rhs);
    }

    @Override
    public BinaryExpr copyBinary() {
        // Each operand is duplicated rather than shared, and the source location is copied over.
        final BitAccessExpr copy = new BitAccessExpr(left.duplicate(), right.duplicate());
        copy.setLocation(getLocation());
        return copy;
    }
}
