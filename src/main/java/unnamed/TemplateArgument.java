package unnamed;

/**
 * Base for arguments in a template instance; every copy goes through copyNode.
 */
public abstract class TemplateArgument extends AbstractNode {
  abstract public TemplateArgument copyNode();
  @Override
  public AbstractNode copy() {
    return copyNode();
  }
  @Override
  public Object clone() {
    return copyNode();
  }
}
