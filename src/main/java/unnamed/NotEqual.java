/*
 * Models inequality across boolean, integer and floating operands. Constants fold through the
 * compute overloads. Code generation emits icmp ne for booleans and for both integer signednesses,
 * and fcmp une for floats.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class NotEqual extends AbstractBinaryExpr {
   NotEqual(ExpressionNode left, ExpressionNode right) {
      super(left, right);
   }
   /**
    * Ranks 10, one looser than < at 9, where a lower number binds tighter.
    */
   int getPrecedence() {
      return 10;
   }
   public void write(CodeWriter writer) throws IOException {
      this.writeOperator(writer, "!=");
   }
   public TypedName emitSigned(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      return llvm.icmpNe(lhs, rhs);
   }
   public TypedName emitUnsigned(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      // Bitwise inequality does not depend on signedness, so one ne compare serves signed and
      // unsigned values.
      return llvm.icmpNe(lhs, rhs);
   }
   public TypedName emitFloat(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      // une is an unordered compare, so it gives true when either side is NaN, which matches
      // compute(double, double).
      return llvm.fcmpUne(lhs, rhs);
   }
   public TypedName emitBool(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      return llvm.icmpNe(lhs, rhs);
   }
   public boolean compute(boolean lhs, boolean rhs) {
      // For booleans this is exclusive or: true != false is true, and true != true is false.
      return lhs != rhs;
   }
   public boolean compute(long lhs, long rhs) {
      return lhs != rhs;
   }
   public boolean compute(double lhs, double rhs) {
      // With NaN on either side Java's != is true, so NaN != NaN folds to true.
      return lhs != rhs;
   }
   void emit(LlvmWriter llvm) {
   }
   public NotEqual copy() {
      NotEqual copied = new NotEqual(this.left.duplicate(), this.right.duplicate());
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
