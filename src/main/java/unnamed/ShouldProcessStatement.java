/*
 * Unnamed declaration that holds one block for a should_process section. Its execute, generate and
 * generateInit do nothing, so the node only prints itself as should_process with the block in
 * braces and hands the block out through getBody. A copy deep-copies the block and keeps the
 * source location.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;

/**
 * The {@code should_process} statement.
 */
public final class ShouldProcessStatement extends Declaration {

  /** the body. */
  private final Block body;

  /**
   * Constructor.
   *
   * @param body       the body block
   */
  ShouldProcessStatement(Block body) {
    super();

    this.body = body;
  }

  @Override
  void generate(LlvmWriter writer) {
  }

  @Override
  public void generateInit(LlvmWriter writer) {
  }

  @Override
  public String getName() {
    return null;
  }

  /**
   * Duplicates this statement.
   * @return Declaration
   */
  @Override
  public Declaration copyDeclaration() {
    // The block is copied here, whereas the constructor keeps the block it is given.
    ShouldProcessStatement e = new ShouldProcessStatement(body.copyBlock());
    e.setLocation(getLocation());
    return e;
  }

  @Override
  protected void execute() {
  }

  @Override
  public void write(CodeWriter writer) throws IOException {
    writer.printLine("should_process");
    writer.printLine("{");
    // Body lines print one indent level deeper than the surrounding braces.
    writer.indent();
    body.write(writer);
    writer.unindent();
    writer.printLine("}");
  }

  /**
   * Returns the body block.
   * @return Block
   */
  Block getBody() {
    return body;
  }

  @Override
  public AbstractNode copy() {
    return copyDeclaration();
  }

  @Override
  public Object clone() {
    return copyDeclaration();
  }
}
