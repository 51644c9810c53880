/*
 * Loop statement made of a condition and a body. setScope opens a child scope named "while", marks
 * it as a loop and scopes both parts in it. Analysis wraps the condition, runs it, unwraps a
 * single element and simplifies it, then runs and resolves the body; resolve turns a loop whose
 * condition is literal false into an EmptyStmt. Code generation writes condition, body and end
 * blocks whose labels share one metadata id, and records the condition and end labels on the
 * loop's scope.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

final class WhileStatement extends BaseStatement
{
  private ExpressionNode condition;
  private BaseStatement body;

  public WhileStatement(ExpressionNode condition, BaseStatement body)
  {
    this.condition = condition;
    this.body = body;
  }

  public WhileStatement copyWhile() {
    // Deep copy of both condition and body; the copy gets its own child scope when setScope is
    // called.
    WhileStatement copy = new WhileStatement(this.condition.duplicate(), this.body.copy2());
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
    // The loop gets a scope nested in the given one, and both condition and body use it rather
    // than the outer scope.
    super.setScope(new CodeScope(scope, "while"));
    getScope().markLoop();
    this.condition.setScope(getScope());
    this.body.setScope(getScope());
  }

  @Override
  public void write(CodeWriter writer) throws IOException {
    writer.write("while (");
    this.condition.write(writer);
    writer.append(")");
    this.body.write(writer);
  }

  @Override
  protected void execute()
    throws LocatedException
  {
    // The condition is wrapped, run, unwrapped and then simplified, so the field ends up holding
    // the simplified node that resolve and generate depend on.
    this.condition = new ValueWrapper(this.condition);
    this.condition.run();
    this.condition = TypeUtil.unwrapSingleElement(this.condition);
    this.condition = this.condition.simplify2();
    this.body.run();
    this.body = this.body.resolve();
  }

  @Override
  public BaseStatement resolve() throws LocatedException {
    assert (AssertUtil.check(this.condition.isSimplified()));
    assert (AssertUtil.check(this.body.isSimplified()));

    // Only a literal false removes the loop: while (false) {...} resolves to an EmptyStmt, while a
    // literal true or any other condition keeps the loop.
    if ((this.condition instanceof BooleanLiteral)) {
      if (!((BooleanLiteral)this.condition).getValue()) {
        return new EmptyStmt();
      }

    }

    return this;
  }

  /**
   * Constant means both a constant body and a condition that is literal true.
   */
  @Override
  public boolean isConstant() {
    if (!this.body.isConstant()) {
      return false;
    }
    return ((this.condition instanceof BooleanLiteral)) && (((BooleanLiteral)this.condition).getValue());
  }

  @Override
  void emit(LlvmWriter writer) throws IOException {
    // Forwards to the condition first and then the body.
    this.condition.emit(writer);
    this.body.emit(writer);
  }

  @Override
  public void generate(LlvmWriter writer) throws IOException, LocatedException {
    // One id per loop keeps the three labels unique: id 7 gives WhileCond_7, WhileStmt_7 and
    // WhileEnd_7.
    int id = writer.nextMetadataId();
    String condLabel = "WhileCond_" + id;
    String stmtLabel = "WhileStmt_" + id;
    String endLabel = "WhileEnd_" + id;

    // Stored on the loop's scope before the body is generated, so the labels are in place while
    // the body's code is written.
    getScope().setLabels(condLabel, endLabel);

    // An explicit branch ends the current block before the condition block opens.
    writer.branchTo(condLabel);
    writer.startBlock(condLabel);
    this.condition.generate(writer);
    // A true result jumps to the body block and a false one to the end block.
    writer.branchIf(this.condition.getResult(), stmtLabel, endLabel);
    writer.startBlock(stmtLabel);
    this.body.generate(writer);

    // No back edge is emitted after a constant body; the end block is left out only when the
    // whole loop is constant.
    if (!this.body.isConstant()) {
      writer.branchTo(condLabel);
    }
    if (!isConstant()) {
      writer.startBlock(endLabel);
    }
  }

  @Override
  public BaseStatement copy2() {
    return copyWhile();
  }

  @Override
  public AbstractNode simplifyNode() throws LocatedException {
    return resolve();
  }

  @Override
  public AbstractNode copyNode() {
    return copyWhile();
  }

  @Override
  public Object clone() {
    return copyWhile();
  }
}
