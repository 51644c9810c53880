package unnamed;

/**
 * Declares a named template parameter whose generate step writes nothing. Each of its copy methods
 * returns a new node with the same name and source location.
 */
public final class SymbolNode extends TemplateParameter
{
  SymbolNode(String name)
  {
    super(name);
  }

  @Override
  void generate(LlvmWriter writer)
  {
  }

  public SymbolNode copySymbol() {
    SymbolNode copy = new SymbolNode(getName());
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  public TemplateParameter copyParameter() {
    return copySymbol();
  }

  @Override
  public Declaration copyDeclaration() {
    return copySymbol();
  }

  @Override
  public AbstractNode copyNode() {
    return copySymbol();
  }

  @Override
  public Object clone() {
    return copySymbol();
  }
}
