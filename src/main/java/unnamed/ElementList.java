/*
 * A bracketed list of element expressions typed as an array. execute wraps, runs and simplifies
 * each element in place and requires all of them to share the first element's type. It then builds
 * an array type whose length is the element count. getOperation returns that type, so it is null
 * before execute. evaluate emits each element and then a constant aggregate of that type.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ElementList extends BaseExpression {

  private final List elements = new ArrayList();
  private ArrayType arrayType;

  ElementList(List elements) {
    for (ExpressionNode e : (List<ExpressionNode>) elements) {
      this.elements.add(e);
    }
  }

  DataType getOperation() {
    return arrayType;
  }

  public void write(CodeWriter sb) throws IOException {
    sb.append('[');
    boolean first = true;
    for (ExpressionNode e : (List<ExpressionNode>) elements) {
      if (!first) {
        sb.append(", ");
      } else {
        first = false;
      }
      e.write(sb);
    }
    sb.append(']');
  }

  public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(scope);
    for (ExpressionNode e : (List<ExpressionNode>) elements) {
      // Elements that already carry a scope keep it.
      if (e.getScope() == null) e.setScope(scope);
    }
  }

  protected void execute() throws LocatedException {
    DataType type = null;

    // Every element is wrapped, run and simplified; all must share one type
    for (int n = 0; n < elements.size(); n++) {
      ExpressionNode node = (ExpressionNode) elements.get(n);
      ExpressionNode copy = new ValueWrapper(node);
      copy.run();
      copy = copy.simplify2();

      if (type == null) {
        type = copy.getOperation();
      } else if (!type.isSameType(copy.getOperation())) {
        throw new TypeMismatchException(copy, type);
      }
      // The wrapped, simplified form replaces the original element in the list.
      elements.set(n, copy);
    }
    // For example, three elements give an array type of length 3.
    arrayType = new ArrayType(type, new IntConstant(elements.size()));
    arrayType.setScope(getScope());
  }

  void emit(LlvmWriter w) { }

  public ExpressionNode simplify2() throws LocatedException {
    for (int n = 0; n < elements.size(); n++) {
      ExpressionNode node = (ExpressionNode) elements.get(n);
      node = node.simplify2();
      elements.set(n, node);
    }
    return this;
  }

  public ElementList copyElements() {
    List list = new ArrayList();
    for (ExpressionNode e : (List<ExpressionNode>) elements) {
      list.add(e.duplicate());
    }
    ElementList r = new ElementList(list);
    r.setLocation(this.getLocation());
    return r;
  }

  protected TypedName evaluate(LlvmWriter writer) throws IOException, LocatedException {
    for (ExpressionNode e : (List<ExpressionNode>) elements) {
      // Each element is evaluated first; the aggregate is then built from the same element list.
      e.evaluate(writer);
    }
    result = writer.constAggregate(arrayType, elements);
    return result;
  }

  List getElements() {
    return elements;
  }

  // --------------------- Code Methods ----------------------- //

  public BaseExpression copy15() {
    return copyElements();
  }

  public ExpressionNode duplicate() {
    return copyElements();
  }

  public BaseStatement copyStatement() {
    return copyElements();
  }

  public BaseStatement resolve() throws LocatedException {
    return simplify2();
  }

  public AbstractNode simplify() throws LocatedException {
    return simplify2();
  }

  public AbstractNode copy() {
    return copyElements();
  }

  public Object clone() {
    return copyElements();
  }

}
