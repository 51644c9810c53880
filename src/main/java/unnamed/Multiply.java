/*
 * Models multiplication. Constants fold through foldLong and foldDouble, and emitted code uses mul
 * for both integer signednesses and fmul for floats. simplify2 also removes multiplication by a
 * literal one or zero on either side.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class Multiply extends BinaryExpr {
   Multiply(ExpressionNode left, ExpressionNode right) {
      super(left, right);
   }
   int getPrecedence() {
      return 5;
   }
   public void write(CodeWriter writer) throws IOException {
      this.writeOperator(writer, "*");
   }
   public double foldDouble(double lhs, double rhs) {
      return lhs * rhs;
   }
   public long foldLong(long lhs, long rhs) {
      // Overflow wraps in 64 bits, as Java long arithmetic does.
      return lhs * rhs;
   }
   public boolean allowsBoolLeft() {
      return false;
   }
   public TypedName emitSigned(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      return llvm.mul(lhs, rhs);
   }
   public TypedName emitUnsigned(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      // Two's-complement multiplication gives the same low bits for signed and unsigned operands,
      // so one mul serves both.
      return llvm.mul(lhs, rhs);
   }
   public TypedName emitFloat(LlvmWriter llvm, TypedName lhs, TypedName rhs) throws IOException {
      return llvm.fmul(lhs, rhs);
   }
   public Multiply copy() {
      Multiply copied = new Multiply(this.left.duplicate(), this.right.duplicate());
      copied.setLocation(this.getLocation());
      return copied;
   }
   void emit(LlvmWriter llvm) {
   }
   public ExpressionNode simplify2() throws LocatedException {
      ExpressionNode simplified = super.simplify2();
      // fold multiplication by a constant one or zero
      if(simplified != this) {
         return simplified;
      } else if(this.left instanceof IntConstant && ((IntConstant)this.left).getValue() == 1L) {
         // Rules are tried left before right and one before zero: 1 * x returns the simplified x,
         // and 0 * x returns the left constant 0 without looking at x.
         return this.right.simplify2();
      } else if(this.left instanceof IntConstant && ((IntConstant)this.left).getValue() == 0L) {
         return this.left;
      } else if(this.right instanceof IntConstant && ((IntConstant)this.right).getValue() == 1L) {
         return this.left.simplify2();
      } else if(this.right instanceof IntConstant && ((IntConstant)this.right).getValue() == 0L) {
         return this.right;
      } else if(this.left instanceof DoubleValue && ((DoubleValue)this.left).getValue() == 1.0D) {
         return this.right.simplify2();
      } else if(this.left instanceof DoubleValue && ((DoubleValue)this.left).getValue() == 0.0D) {
         return this.left;
      } else if(this.right instanceof DoubleValue && ((DoubleValue)this.right).getValue() == 1.0D) {
         return this.left.simplify2();
      } else {
         return (ExpressionNode)(this.right instanceof DoubleValue && ((DoubleValue)this.right).getValue() == 0.0D?this.right:simplified);
      }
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
   public BaseStatement resolve() throws LocatedException {
      return this.simplify2();
   }
   public AbstractNode simplify() throws LocatedException {
      return this.simplify2();
   }
   public AbstractNode copyNode() {
      return this.copy();
   }
   public Object clone() {
      return this.copy();
   }
}
