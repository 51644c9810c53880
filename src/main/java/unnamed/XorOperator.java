/*
 * Binary XOR expression with precedence 12, written with "^". Constant folding applies Java's ^ to
 * booleans and longs, so 6 ^ 3 gives 5. Code generation uses the same writer.xor for boolean,
 * signed and unsigned operands, because XOR does not depend on sign. Each copy method deep-copies
 * both operands and keeps the source location.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class XorOperator
  extends BinaryExpr
{
  XorOperator(ExpressionNode mLeft, ExpressionNode mRight)
  {
    super(mLeft, mRight);
  }

  @Override
  int getPrecedence() {
    return 12;
  }

  @Override
  public void write(CodeWriter writer) throws IOException {
    writeOperator(writer, "^");
  }

  @Override
  public boolean foldBool(boolean left, boolean right) {
    return left ^ right;
  }

  @Override
  public long foldLong(long lhs, long rhs) {
    return lhs ^ rhs;
  }

  @Override
  public TypedName emitBool(LlvmWriter writer, TypedName lhs, TypedName rhs) throws IOException {
    return writer.xor(lhs, rhs);
  }

  @Override
  public TypedName emitSigned(LlvmWriter writer, TypedName lhs, TypedName rhs) throws IOException {
    return writer.xor(lhs, rhs);
  }

  @Override
  public TypedName emitUnsigned(LlvmWriter writer, TypedName lhs, TypedName rhs) throws IOException {
    return writer.xor(lhs, rhs);
  }

  @Override
  void emit(LlvmWriter writer)
  {
  }

  public XorOperator copyXor() {
    XorOperator copy = new XorOperator(this.left.duplicate(), this.right.duplicate());
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  public BinaryExpr copyBinary() {
    return copyXor();
  }

  @Override
  public ExpressionNode duplicate() {
    return copyXor();
  }

  @Override
  public BaseStatement copy2() {
    return copyXor();
  }

  @Override
  public AbstractNode copyNode() {
    return copyXor();
  }

  @Override
  public Object clone() {
    return copyXor();
  }
}
