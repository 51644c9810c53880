/*
 * Models the remainder operator. Constants fold with Java's %, and emitted code uses srem, urem or
 * frem, chosen by operand kind. A boolean left operand is not allowed.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class Modulo extends BinaryExpr {
   Modulo(ExpressionNode left, ExpressionNode right) {
      super(left, right);
   }
   int getPrecedence() {
      return 5;
   }
   public void write(CodeWriter writer) throws IOException {
      this.writeOperator(writer, "%");
   }
   public double foldDouble(double lhs, double rhs) {
      // A zero divisor gives NaN rather than an exception; 5.5 % 2.0 gives 1.5.
      return lhs % rhs;
   }
   public long foldLong(long lhs, long rhs) {
      // The result takes the dividend's sign, as srem does: -7 % 3 gives -1 and 7 % -3 gives 1. A
      // zero divisor throws ArithmeticException.
      return lhs % rhs;
   }
   public boolean allowsBoolLeft() {
      return false;
   }
   public TypedName emitSigned(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      return llvm.srem(lhs, rhs);
   }
   public TypedName emitUnsigned(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      return llvm.urem(lhs, rhs);
   }
   public TypedName emitFloat(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      return llvm.frem(lhs, rhs);
   }
   void emit(LlvmWriter llvm) {
   }
   public Modulo copy() {
      Modulo copied = new Modulo(this.left.duplicate(), this.right.duplicate());
      copied.setLocation(this.getLocation());
      return copied;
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
