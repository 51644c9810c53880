/*
 * Declares a named template parameter whose generate step writes nothing. Each of its copy methods
 * returns a new node with the same name and source location.
 */
package unnamed;

public final class LabelNode extends TemplateParameter
{
  LabelNode(String name)
  {
    super(name);
  }

  @Override
  void generate(LlvmWriter writer)
  {
  }

  public LabelNode copyLabel() {
    LabelNode copy = new LabelNode(getName());
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  public TemplateParameter copyParameter() {
    return copyLabel();
  }

  @Override
  public Declaration copyDeclaration() {
    return copyLabel();
  }

  @Override
  public AbstractNode copyNode() {
    return copyLabel();
  }

  @Override
  public Object clone() {
    return copyLabel();
  }
}
