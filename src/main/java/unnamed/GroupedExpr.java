/*
 * Wraps one expression node as a template argument and passes scope, analysis and source output on
 * to it. Analysis runs the expression and then replaces the field with its simplified form, so
 * later reads see the reduced node. Equality and hashing compare the expressions' source text.
 * Each copy method returns a deep copy built from a duplicate of the expression.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public final class GroupedExpr extends TemplateArgument
{
  private ExpressionNode expression;

  GroupedExpr(ExpressionNode expression)
  {
    this.expression = expression;
  }

  public GroupedExpr copyGrouped() {
    // Duplicates the expression and carries over only the location; the scope is not copied.
    GroupedExpr copy = new GroupedExpr(this.expression.duplicate());
    copy.setLocation(getLocation());
    return copy;
  }

  @Override
  public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(scope);
    this.expression.setScope(scope);
  }

  @Override
  protected void execute() throws LocatedException {
    // The expression runs before it is simplified, and the simplified node is stored for write and
    // getExpression.
    this.expression.run();
    this.expression = this.expression.simplify2();
  }

  @Override
  public void write(CodeWriter writer) throws IOException {
    this.expression.write(writer);
  }

  @Override
  public boolean equals(Object object) {
    if ((object instanceof GroupedExpr)) {
      GroupedExpr other = (GroupedExpr)object;
      // Two arguments are equal when their expressions print the same source, even if the trees
      // were built differently; hashCode uses the same text so the two stay consistent.
      return this.expression.toSource().equals(other.expression.toSource());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.expression.toSource().hashCode();
  }

  public ExpressionNode getExpression() {
    return this.expression;
  }

  @Override
  public TemplateArgument copyArgument() {
    return copyGrouped();
  }

  @Override
  public AbstractNode copyNode() {
    return copyGrouped();
  }

  @Override
  public Object clone() {
    return copyGrouped();
  }
}
