/*
 * Represents a true/false constant in the expression tree. It prints as the source keyword,
 * evaluates to a constant boolean through the writer, and reports itself as zero when false. Its
 * BoolType operand type follows the node's scope. Every copy method returns a fresh literal with
 * the same value and location but no scope.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class BooleanLiteral extends LiteralExpression {

  final boolean value;
  /**
   * Each literal has its own BoolType, which gets a scope only when setScope runs.
   */
  private final BoolType booleanType = new BoolType();

  public BooleanLiteral(boolean value) {
    this.value = value;
  }

  /**
   * Unlike copyBooleanLiteral, this factory needs a non-null scope and sets it at once, but it
   * sets no location.
   */
  static BooleanLiteral create(boolean value, CodeScope scope) {
    assert AssertUtil.check(scope != null);
    BooleanLiteral copy = new BooleanLiteral(value);
    copy.setScope(scope);
    return copy;
  }

  @Override
  DataType getOperation() {
    return booleanType;
  }
  @Override
  public void setScope(CodeScope scope) {
    super.setScope(scope);
    booleanType.setScope(getScope());
  }

  @Override
  public void write(CodeWriter out) throws IOException {
    out.print(value ? "true" : "false");
  }

  @Override
  protected void execute() {
  }

  @Override
  public TypedName evaluate(LlvmWriter writer) {
    // The constant is kept in the inherited result field as well as being returned.
    result = writer.constBool(value);
    return result;
  }

  public boolean getValue() {
    return value;
  }

  @Override
  void emit(LlvmWriter writer) {
  }

  /**
   * The copy has the value and location only, so its scope must be set again.
   */
  public BooleanLiteral copyBooleanLiteral() {
    BooleanLiteral copy = new BooleanLiteral(value);
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  boolean isZero() {
    // For example, a false literal gives isZero() true, and a true literal gives false.
    return !value;
  }

  @Override
  public LiteralExpression copy29() {
    return this.copyBooleanLiteral();
  }

  @Override
  public BaseExpression copy15() {
    return this.copyBooleanLiteral();
  }

  @Override
  public ExpressionNode duplicate() {
    return this.copyBooleanLiteral();
  }

  @Override
  public BaseStatement copyStatement() {
    return this.copyBooleanLiteral();
  }

  @Override
  public AbstractNode copy() {
    return this.copyBooleanLiteral();
  }

  @Override
  public Object clone() {
    return this.copyBooleanLiteral();
  }
}
