/*
 * Template argument that holds a DataType value and passes scope, analysis and output on to it.
 * execute runs the type and then replaces it with its reduced form. setScope scopes the value only
 * if it has no scope yet, so a value already scoped elsewhere keeps that scope. Equality uses the
 * value's equals, while hashCode uses its source text.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public final class ValueStatement extends TemplateArgument
{
  private DataType value;

  ValueStatement(DataType value)
  {
    this.value = value;
  }

  public ValueStatement copyValue() {
    // copy8 supplies the copied type; for VoidType it returns the same instance.
    ValueStatement copy = new ValueStatement(this.value.copy8());
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  protected void execute() throws LocatedException {
    this.value.run();
    this.value = this.value.reduce();
  }

  @Override
  public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(scope);
    if (!this.value.isScopeSet())
      this.value.setScope(scope);
  }

  @Override
  public void write(CodeWriter writer) throws IOException {
    this.value.write(writer);
  }

  @Override
  public boolean equals(Object object) {
    if ((object instanceof ValueStatement)) {
      ValueStatement other = (ValueStatement)object;
      return this.value.equals(other.value);
    }
    return false;
  }

  public DataType getValue() {
    return this.value;
  }

  @Override
  public int hashCode() {
    return this.value.toSource().hashCode();
  }

  @Override
  public TemplateArgument copyArgument() {
    return copyValue();
  }

  @Override
  public AbstractNode copyNode() {
    return copyValue();
  }

  @Override
  public Object clone() {
    return copyValue();
  }
}
