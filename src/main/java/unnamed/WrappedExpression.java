/*
 * Wraps another expression and forwards to it. Precedence, scope, type, source text and running
 * all come from the operand, so the wrapper does not show in printed code. evaluate stores the
 * operand's result, so repeated evaluation does not emit the operand twice. simplify2 drops the
 * wrapper once the operand has become an integer, double or boolean constant.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class WrappedExpression extends UnaryExpression {

  public WrappedExpression(ExpressionNode operand) {
    super(operand);
    setLocation(operand.getLocation());
  }

  @Override
  int getPrecedence() {
    return operand.getPrecedence();
  }

  @Override
  public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
    // The wrapper keeps no scope of its own, since getScope and isScopeSet read the operand. An
    // operand that already has a scope keeps it.
    if (!operand.isScopeSet()) {
      operand.setScope(scope);
    }
  }

  @Override
  boolean requiresScope() {
    return operand.requiresScope();
  }

  @Override
  public CodeScope getScope() {
    return operand.getScope();
  }

  @Override
  boolean isScopeSet() {
    return operand.isScopeSet();
  }

  @Override
  DataType getOperation() {
    return operand.getOperation();
  }

  @Override
  public void write(CodeWriter out) throws IOException {
    operand.write(out);
  }

  @Override
  protected void execute() throws LocatedException {
    operand.run();
  }

  @Override
  protected TypedName evaluate(LlvmWriter writer) throws IOException, LocatedException {
    // Only the first call evaluates the operand; later calls return the stored result.
    if (result == null) {
      result = operand.evaluate(writer);
    }
    return result;
  }

  @Override
  void emit(LlvmWriter writer) {
  }

  @Override
  public ExpressionNode simplify2() throws LocatedException {
    operand = operand.simplify2();

    // constants need no wrapper
    if ((operand instanceof IntConstant) || (operand instanceof DoubleValue) || (operand instanceof BooleanLiteral)) {
      return operand;
    } else {
      return this;
    }
  }

  public WrappedExpression copyWrapped() {
    // The copy wraps a duplicated operand and starts with no stored result, so it evaluates
    // afresh.
    WrappedExpression copy = new WrappedExpression(operand.duplicate());
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  public UnaryExpression copy13() {
    return this.copyWrapped();
  }

  @Override
  public ExpressionNode duplicate() {
    return this.copyWrapped();
  }

  @Override
  public BaseStatement copyStatement() {
    return this.copyWrapped();
  }

  @Override
  public BaseStatement resolve() throws LocatedException {
    return this.simplify2();
  }

  @Override
  public AbstractNode simplify() throws LocatedException {
    return this.simplify2();
  }

  @Override
  public AbstractNode copy() {
    return this.copyWrapped();
  }

  @Override
  public Object clone() {
    return this.copyWrapped();
  }
}
