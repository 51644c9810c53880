/*
 * The base of template arguments: copy and clone both delegate to copyArgument.
 */
package unnamed;

public abstract class TemplateArgument extends AbstractNode {
  abstract public TemplateArgument copyArgument();
  @Override
  public AbstractNode copy() {
    return copyArgument();
  }
  @Override
  public Object clone() {
    return copyArgument();
  }
}
