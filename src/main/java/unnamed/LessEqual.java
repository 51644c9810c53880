package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

/**
 * Relational less-or-equal node; folds constants through compute and emits a signed, unsigned or
 * float compare depending on operand type.
 */
final class LessEqual extends AbstractBinaryExpr {
   LessEqual(ExpressionNode left, ExpressionNode right) {
      super(left, right);
   }

   int getPrecedence() {
      return 9;
   }

   public void write(CodeWriter writer) throws IOException {
      this.writeOperator(writer, "<=");
   }

   protected boolean compute(boolean lhs, boolean rhs) {
      // not reached for boolean operands
      assert AssertUtil.check(false);
      return false;
   }

   protected boolean compute(long lhs, long rhs) {
      return lhs <= rhs;
   }

   protected boolean compute(double lhs, double rhs) {
      return lhs <= rhs;
   }

   boolean allowsBoolLeft() {
      return false;
   }

   TypedName emitSigned(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      return llvm.icmpSle(lhs, rhs);
   }

   TypedName emitUnsigned(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      return llvm.icmpUle(lhs, rhs);
   }

   TypedName emitFloat(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      return llvm.fcmpOle(lhs, rhs);
   }

   /** Operands are duplicated so the copy shares no subtree with this node. */
   public AbstractBinaryExpr copyComparison() {
      LessEqual copied = new LessEqual(this.left.duplicate(), this.right.duplicate());
      copied.setLocation(this.getLocation());
      return copied;
   }

   public BaseStatement copy2() {
      return copyComparison();
   }
}
