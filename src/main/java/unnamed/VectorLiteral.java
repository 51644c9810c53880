/*
 * Expression node for a vector literal written as "<[a, b, ...]>", with its elements held in an
 * array. Analysis wraps and runs each element, requires every element type to be a CastHandler and
 * all of them pairwise the same type, then picks a target type by priority. It casts every element
 * to that type and builds an LlvmVectorType from it and the element count. Code generation emits
 * each element and then one constant aggregate. After analysis, the simplify and resolve methods
 * only assert validity and return this node.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class VectorLiteral
  extends BaseExpression
{
  private final ExpressionNode[] elements;
  /**
   * Null until execute builds it, so getOperation returns null before analysis.
   */
  private LlvmVectorType type;

  VectorLiteral(List elements)
  {
    this.elements = (ExpressionNode[])elements.toArray(new ExpressionNode[0]);
  }

  @Override
  DataType getOperation()
  {
    return this.type;
  }

  @Override
  public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(scope);
    for (ExpressionNode element : this.elements) {
      element.setScope(getScope());
    }
    // If execute ran before scoping, the already built type is scoped here.
    if ((this.type != null) && (!this.type.isScopeSet()))
      this.type.setScope(getScope());
  }

  /**
   * True if any element needs a scope; an empty literal gives false.
   */
  @Override
  boolean requiresScope() {
    for (ExpressionNode element : this.elements) {
      if (element.requiresScope())
        return true;
    }
    return false;
  }

  @Override
  public void write(CodeWriter writer) throws IOException {
    writer.write("<[");
    boolean isFirst = true;
    for (ExpressionNode element : this.elements) {
      if (!isFirst)
        writer.write(", ");
      else
        isFirst = false;
      element.write(writer);
    }
    writer.write("]>");
  }

  @Override
  protected void execute() throws LocatedException {
    // An empty literal is rejected before any element runs.
    if (this.elements.length < 1) {
      throw new EmptyVectorException(this);
    }

    for (int i = 0; i < this.elements.length; ++i) {
      // Each element is replaced in place by a double ValueWrapper, so the later run, getOperation
      // and cast all act on the wrappers.
      this.elements[i] = new ValueWrapper(new ValueWrapper(this.elements[i]));
    }

    NodeFactory nodeFactory = null;
    FloatingType floatingType = null;
    AnyIntType anyIntType = null;
    IntType intType = null;
    BoolType realType = null;

    // Each type fills one slot, tested in the order NodeFactory, AnyIntType, FloatingType,
    // IntType, BoolType; a type that matches an earlier test never reaches later ones, and a later
    // element of the same kind overwrites the slot.
    for (ExpressionNode element : this.elements) {
      element.run();
      DataType elementType = element.getOperation();
      if (!(elementType instanceof CastHandler)) {
        throw new NonNumericVectorException(elementType, getLocation());
      }
      if ((elementType instanceof NodeFactory))
      {
        nodeFactory = (NodeFactory)elementType;
      }
      else if ((elementType instanceof AnyIntType))
      {
        anyIntType = (AnyIntType)elementType;
      }
      else if ((elementType instanceof FloatingType))
      {
        floatingType = (FloatingType)elementType;
      }
      else if ((elementType instanceof IntType))
      {
        intType = (IntType)elementType;
      }
      else if ((elementType instanceof BoolType)) {
        realType = (BoolType)elementType;
      }
    }
    // Pairwise check over every i < j: with three elements it compares (0,1), (0,2) and (1,2), and
    // a mismatch reports element i together with the other type.
    for (int i = 0; i < this.elements.length - 1; ++i) {
      DataType elementType = this.elements[i].getOperation();
      for (int j = i + 1; j < this.elements.length; ++j) {
        DataType otherType = this.elements[j].getOperation();
        if (!elementType.isSameType(otherType)) {
          throw new TypeMismatchException(this.elements[i], otherType);
        }
      }
    }
    // the element type is picked by a fixed priority among the types seen
    CastHandler target;
    // Priority is floating, then the NodeFactory type, then IntType, AnyIntType and BoolType last.
    if (floatingType != null)
      target = floatingType;
    else if (nodeFactory != null)
      target = nodeFactory;
    else if (intType != null)
      target = intType;
    else if (anyIntType != null)
      target = anyIntType;
    else if (realType != null)
      target = realType;
    else {
      // Reached only if a CastHandler element type matched none of the five instanceof tests
      // above.
      throw new IllegalStateException("We must have at least one number type...");
    }

    // Each cast uses this node's scope, and the array keeps the node that analyzeCast returns.
    for (int i = 0; i < this.elements.length; ++i) {
      this.elements[i] = CastExpression.analyzeCast(this.elements[i], target, getScope());
    }
    // The length is the element count, so four elements give a vector of target with IntConstant
    // 4.
    this.type = new LlvmVectorType(target, new IntConstant(this.elements.length));
    // Scoped here only if this node already has a scope; otherwise setScope does it later.
    if (isScopeSet())
      this.type.setScope(getScope());
  }

  @Override
  void emit(LlvmWriter writer)
  {
  }

  /**
   * Checks by assertion only that analysis is done and every element is simplified, then returns
   * this.
   */
  public VectorLiteral assertValid() throws LocatedException {
    assert (AssertUtil.check(isDone()));
    for (int i = 0; i < this.elements.length; ++i) {
      assert (AssertUtil.check(this.elements[i].isSimplified()));
    }
    return this;
  }

  @Override
  public TypedName evaluate(LlvmWriter writer)
    throws IOException, LocatedException
  {
    for (ExpressionNode element : this.elements) {
      element.generate(writer);
    }
    // Elements are generated first so their results exist when the aggregate is built; the
    // aggregate is stored in result and returned.
    this.result = writer.constAggregate(this.type, this.elements);
    return this.result;
  }

  /**
   * Duplicates every element but not the computed type, so the copy's type stays null until its
   * own execute runs.
   */
  public VectorLiteral copyVector() {
    ArrayList lst = new ArrayList();
    for (ExpressionNode e : this.elements) {
      lst.add(e.duplicate());
    }
    VectorLiteral copy = new VectorLiteral(lst);
    copy.setLocation(getLocation());
    return copy;
  }

  /**
   * True only if every element is negative; an empty array passes the loop and gives true.
   */
  @Override
  boolean isNegative() {
    for (ExpressionNode element : this.elements) {
      if (!element.isNegative()) {
        return false;
      }
    }
    return true;
  }

  /**
   * True only if every element is zero; an empty array passes the loop and gives true.
   */
  @Override
  boolean isZero() {
    for (ExpressionNode element : this.elements) {
      if (!element.isZero()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public BaseExpression copy15() {
    return copyVector();
  }

  @Override
  public ExpressionNode simplify2() throws LocatedException {
    return assertValid();
  }

  @Override
  public ExpressionNode duplicate() {
    return copyVector();
  }

  @Override
  public BaseStatement copy2() {
    return copyVector();
  }

  @Override
  public BaseStatement resolve() throws LocatedException {
    return assertValid();
  }

  @Override
  public AbstractNode simplifyNode() throws LocatedException {
    return assertValid();
  }

  @Override
  public AbstractNode copyNode() {
    return copyVector();
  }

  @Override
  public Object clone() {
    return copyVector();
  }
}
