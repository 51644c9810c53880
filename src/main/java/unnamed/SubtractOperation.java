/*
 * An expression node for subtraction. It prints as "-", folds constant long and double operands,
 * and emits LLVM sub for integers or fsub for floats. Simplification also drops a zero right
 * operand.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class SubtractOperation extends BinaryExpr {
  SubtractOperation(ExpressionNode lhs, ExpressionNode rhs) {
    super(lhs, rhs);
  }
  
  @Override
  int getPrecedence() {
    return 6;
  }
  
  @Override
  public void write(CodeWriter writer) throws IOException {
    writeOperator(writer, "-");
  }
  
  @Override
  public double foldDouble(double lhs, double rhs) {
    return lhs - rhs;
  }
  
  @Override
  public long foldLong(long lhs, long rhs) {
    // Long subtraction wraps on overflow: Long.MIN_VALUE - 1 folds to Long.MAX_VALUE.
    return lhs - rhs;
  }
  
  @Override
  public boolean allowsBoolLeft() {
    return false;
  }
  
  @Override
  public TypedName emitSigned(LlvmWriter writer, TypedName lhs, TypedName rhs) throws IOException {
    // Signed and unsigned both use sub, because two's-complement subtraction gives the same bits
    // either way.
    return writer.sub(lhs, rhs);
  }
  
  @Override
  public TypedName emitUnsigned(LlvmWriter writer, TypedName lhs, TypedName rhs) throws IOException {
    return writer.sub(lhs, rhs);
  }
  
  @Override
  public TypedName emitFloat(LlvmWriter writer, TypedName lhs, TypedName rhs) throws IOException {
    return writer.fsub(lhs, rhs);
  }
  
  @Override
  void emit(LlvmWriter writer) {}
  
  @Override
  public ExpressionNode simplify2() throws LocatedException {
    ExpressionNode simplified = super.simplify2();
    // If the base class already replaced this node, for example by folding constants, that result
    // is returned unchanged.
    if (simplified != this) {
      return simplified;
    }
    // x - 0 is x
    if (right instanceof IntConstant && ((IntConstant)right).getValue() == 0) {
      return left.simplify2();
    }
    if (right instanceof DoubleValue && ((DoubleValue)right).getValue() == 0.) {
      return left.simplify2();
    }
    return simplified;
  }
  
  @Override
  public ExpressionNode duplicate() {
    return copyExpression();
  }
  
  @Override
  public BinaryExpr copyBinary() {
    return copyExpression();
  }
  
  public SubtractOperation copyExpression() {
    // Both operands are duplicated and the location is kept, so the copy can be scoped and run on
    // its own.
    SubtractOperation r = new SubtractOperation(left.duplicate(), right.duplicate());
    r.setLocation(getLocation());
    return r;
  }
  @Override
  public BaseStatement copy2() {
    return copyExpression();
  }
  @Override
  public BaseStatement resolve() throws LocatedException {
    // resolve, simplify and simplify2 all lead to the same simplification.
    return simplify2();
  }
  @Override
  public AbstractNode simplify() throws LocatedException {
    return simplify2();
  }
  @Override
  public AbstractNode copy() {
    return copyExpression();
  }
  @Override
  public Object clone() {
    return copyExpression();
  }
}
