/*
 * A named template parameter declaration that produces no code and prints nothing: generate,
 * generateInit, execute and write are empty, and copyDeclaration, copy and clone all delegate to
 * the subclass's copyParameter.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

public abstract class TemplateParameter extends Declaration {
  TemplateParameter(String name) {
    this.name = name;
  }

  @Override
  void generate(LlvmWriter writer) {}

  @Override
  public void generateInit(LlvmWriter writer) {};

  @Override
  public String getName() {
    return name;
  }
  public abstract TemplateParameter copyParameter();

  @Override
  protected void execute() {}

  @Override
  public void write(CodeWriter writer) {}

  @Override
  public Declaration copyDeclaration() {
    return copyParameter();
  }

  private final String name;
  @Override
  public AbstractNode copy() {
    return copyParameter();
  }
  @Override
  public Object clone() {
    return copyParameter();
  }
}
