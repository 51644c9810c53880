/*
 * Models the less-than comparison over integer and floating operands. Constants fold through the
 * compute overloads, and code generation emits an LLVM compare in signed, unsigned or float form,
 * chosen by operand kind. A boolean left operand is not allowed.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class LessThan extends AbstractBinaryExpr {
   LessThan(ExpressionNode left, ExpressionNode right) {
      super(left, right);
   }
   /**
    * Ranks looser than multiplication and modulo at 5 and tighter than != at 10, where a lower
    * number binds tighter.
    */
   int getPrecedence() {
      return 9;
   }
   public void write(CodeWriter writer) throws IOException {
      this.writeOperator(writer, "<");
   }
   public boolean compute(boolean lhs, boolean rhs) {
      // not reached for boolean operands
      assert AssertUtil.check(false);
      return false;
   }
   public boolean compute(long lhs, long rhs) {
      return lhs < rhs;
   }
   public boolean compute(double lhs, double rhs) {
      return lhs < rhs;
   }
   public boolean allowsBoolLeft() {
      return false;
   }
   public TypedName emitSigned(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      // slt and ult differ on values with the top bit set: as 8-bit numbers, 0xFF < 0x01 holds
      // signed (-1 < 1) and fails unsigned (255 < 1).
      return llvm.icmpSlt(lhs, rhs);
   }
   public TypedName emitUnsigned(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      return llvm.icmpUlt(lhs, rhs);
   }
   public TypedName emitFloat(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      // olt is an ordered compare, so it gives false when either side is NaN, as Java's < does in
      // compute(double, double).
      return llvm.fcmpOlt(lhs, rhs);
   }
   void emit(LlvmWriter llvm) {
   }
   public LessThan copy() {
      LessThan copied = new LessThan(this.left.duplicate(), this.right.duplicate());
      copied.setLocation(this.getLocation());
      return copied;
   }
   public AbstractBinaryExpr copyComparison() {
      return this.copy();
   }
   public BinaryExpr copyBinary() {
      return this.copy();
   }
   public ExpressionNode duplicate() {
      return this.copy();
   }
   public BaseStatement copyStatement() {
      return this.copy();
   }
   public AbstractNode copyNode() {
      return this.copy();
   }
   public Object clone() {
      return this.copy();
   }
}
