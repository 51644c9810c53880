/*
 * A type that stands in for the result of a template instance. setScope hands this node's scope to
 * the instance, execute runs the instance and keeps the type it yields, and the kind, rank and
 * description queries then read that kept type.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public class DeferredTypeRef extends DataType {
  DeferredTypeRef(TemplateInstance templateInstance) {
    this.templateInstance = templateInstance;
  }
  @Override
  protected void execute() throws LocatedException {
    templateInstance.run();
    // getKind, getRank, getDescription and reduce all read resolvedType, so they need execute to
    // have run first; before that the field is null.
    resolvedType = templateInstance.getOperation();
  }
  @Override
  public void setScope(CodeScope parent)
      throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(parent);
    templateInstance.setScope(getScope());
  }
  @Override
  public DataType reduce() {
    return resolvedType;
  }
  @Override
  public int getKind() {
    return resolvedType.getKind();
  }

  @Override
  public int getRank() {
    return resolvedType.getRank();
  }
  @Override
  public String getDescription() {
    return resolvedType.getDescription();
  }
  
  @Override
  public DataType copy8() {
    return this;
  }
  
  @Override
  public void write(CodeWriter writer) throws IOException {
    // Writes the template instance as written in source, not the type it resolved to.
    templateInstance.write(writer);
  }
  
  private final TemplateInstance templateInstance;
  private DataType resolvedType;
  @Override
  public AbstractNode simplify() {
    return reduce();
  }
  @Override
  public AbstractNode copy() {
    return copy8();
  }
  @Override
  public Object clone() {
    return copy8();
  }
}
