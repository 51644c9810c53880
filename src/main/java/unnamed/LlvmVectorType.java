/*
 * Models a fixed-length vector of a numeric element type, both as a type node and in the LLVM
 * output. The lane count is an expression: setScope fills it in from the root's channel count when
 * it is absent, and execute folds it to an IntConstant. getLength depends on that fold having
 * happened, and so do getRank, getKind, getDescription, equality and broadcast. emitOperation
 * turns an element access into a getelementptr on stored vectors or an extractelement on vector
 * values, and parse builds a vector from a short text code such as v4i32.
 */
package unnamed;

import static unnamed.Checks.check;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;

final class LlvmVectorType extends ResolvableType {

  /**
   * Never itself a vector, as the constructor asserts; execute rejects any element type that is
   * not a CastHandler.
   */
  private DataType elementType;
  /**
   * Null means no length was written; setScope replaces it with the channel count, and execute
   * simplifies it in place.
   */
  private ExpressionNode lengthExpr;

  LlvmVectorType(DataType elementType, ExpressionNode lengthExpr) {
    assert check(!(elementType instanceof LlvmVectorType));

    this.elementType = elementType;
    this.lengthExpr = lengthExpr;
  }

  /** A vector of the element type with a constant number of lanes. */
  LlvmVectorType(DataType elementType, long length) {
    this(elementType, new IntConstant(length));
  }

  /** The value cast to this vector type (a scalar is broadcast to every lane). */
  ExpressionNode convert(ExpressionNode value) throws LocatedException {
    return CastExpression.analyzeCast(value, this, getScope());
  }

  @Override
  public void setScope(CodeScope scope)
      throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(scope);

    if (!elementType.isScopeSet()) {
      ((AbstractNode) elementType).setScope(getScope());
    }

    // An explicit length is scoped only once, and a null one gets the default below.
    if (lengthExpr != null
        && !lengthExpr.isScopeSet()) {
      lengthExpr.setScope(getScope());
    } else if (lengthExpr == null) {
      // No length specification
      lengthExpr = new IntConstant(getScope().getRoot().getChannels());
      lengthExpr.setScope(getScope());
    }
  }

  @Override
  boolean requiresScope() {
    return elementType.requiresScope() || lengthExpr.requiresScope();
  }

  @Override
  public void execute() throws LocatedException {
    assert check(lengthExpr != null);

    elementType.run();

    lengthExpr.run();
    // Folding to a constant is what lets the checks below and getLength read the value; a length
    // that does not fold fails with InvalidVectorSizeException.
    lengthExpr = lengthExpr.simplify2();

    if (!(elementType instanceof CastHandler)) {
      throw new NonNumericVectorException(elementType,
          elementType.getLocation());
    }

    if (!(lengthExpr instanceof IntConstant)) {
      throw new InvalidVectorSizeException(this);
    }

    // Zero passes; only negative constants are rejected.
    if (getLength() < 0) {
      throw new InvalidVectorSizeException(this);
    }
  }

  public CastHandler getElementType() {
    return (CastHandler) elementType;
  }

  @Override
  public boolean isConcrete() {
    return true;
  }

  @Override
  public boolean canRepresent(long v) {
    // Reads v as a lane index: for a length of 4, values 0 to 3 are representable and 4 or -1 are
    // not.
    return 0 <= v && v < getLength();
  }

  @Override
  public int getRank() {
    // Lanes times element rank, e.g. 4 lanes of an element of rank 8 give 32.
    return (int) getLength() * elementType.getRank();
  }

  @Override
  public int getKind() {
    // Same product as getRank, but computed in long and capped: 8 lanes of rank 8 give 64, which
    // is returned as 32.
    long length = elementType.getRank() * getLength();
    return length > 32 ? 32 : (int) length;
  }

  @Override
  public String getDescription() {
    // Renders as <4 x E>, where E is the element's own description.
    return "<" + getLength() + " x "
        + elementType.getDescription() + ">";
  }

  @Override
  public void write(CodeWriter out) throws IOException {
    // Source form is the element type followed by the length in angle brackets, as E<4>; a null
    // length prints as empty brackets.
    elementType.write(out);
    out.write("<");
    if (lengthExpr != null) {
      lengthExpr.write(out);
    }
    out.write(">");
  }

  ExpressionNode getLengthExpr() {
    return lengthExpr;
  }

  long getLength() {
    assert check(lengthExpr != null);

    return ((IntConstant) lengthExpr).getValue();
  }

  @Override
  public boolean isSameType(DataType y) {
    // A scalar CastHandler is compared with the element type alone, so a vector matches its own
    // element type whatever its length.
    if (y instanceof CastHandler) {
      return elementType.isSameType(y);
    }

    if (!(y instanceof LlvmVectorType)) {
      return false;
    }

    LlvmVectorType vector = (LlvmVectorType) y;
    if (!elementType.isSameType(vector.getElementType())) {
      return false;
    }

    // Lengths are compared as folded constants, so both sides must already have been executed.
    return getLength() == vector.getLength();
  }

  @Override
  public boolean equals(Object o) {
    // A named reference is compared through its resolved type, so a name equals the vector it
    // stands for.
    if (o instanceof NamedTypeReference) {
      return equals(((NamedTypeReference) o).resolved);
    }

    if (!(o instanceof LlvmVectorType)) {
      return false;
    }

    LlvmVectorType vector = (LlvmVectorType) o;
    if (!elementType.equals(vector.getElementType())) {
      return false;
    }

    return getLength() == vector.getLength();
  }

  // Builds a vector literal that repeats the given value for every element
  VectorLiteral broadcast(ExpressionNode value) throws LocatedException {
    assert check(getScope() != null);

    // The value is cast once to the element type, and that single wrapped node goes into every
    // lane: for length 4 the list holds the same object four times.
    final ExpressionNode cast = CastExpression.analyzeCast(value,
        elementType, getScope());

    ExpressionNode wrapped = new WrappedExpression(cast);
    wrapped.setScope(value.getScope());

    ArrayList<ExpressionNode> values = new ArrayList<ExpressionNode>();
    for (int i = 0; i < getLength(); ++i) {
      values.add(wrapped);
    }

    VectorLiteral literal = new VectorLiteral(values);
    // The literal takes the value's scope only if the value has one.
    if (value.isScopeSet()) {
      literal.setScope(value.getScope());
    }
    literal.run();

    // Returns a copy made by copyVector rather than the literal that was just run.
    return literal.copyVector();
  }

  public LlvmVectorType copyAsFunction() {
    // The copy gets a copied element type and a duplicated length but no scope, so it must be
    // scoped and run again.
    LlvmVectorType c = new LlvmVectorType(elementType.copyType(),
        lengthExpr != null ? lengthExpr.duplicate() : null);
    c.setLocation(getLocation());
    return c;
  }

  /**
   * Reduces the element type and simplifies the length on this instance and returns it, not a new
   * object; every resolve and reduce override below routes here.
   */
  public LlvmVectorType resolveCopy() throws LocatedException {
    this.elementType = elementType.reduce();
    this.lengthExpr = lengthExpr.simplify2();
    return this;
  }

  public static LlvmVectorType parse(String type) {
    // The kind letter's position is the largest first-occurrence index of f, i or u: for v4i32 it
    // is 2, so the bit width parses from 32 and the lane count from the characters between index 1
    // and 2, here 4.
    int middle = Math.max(type.indexOf('f'),
        Math.max(type.indexOf('i'),
            type.indexOf('u')));

    int bits = Integer.parseInt(type.substring(middle + 1));

    IntConstant length = new IntConstant(Integer.parseInt(type.substring(1,
        middle)));

    switch (type.charAt(middle)) {
      case 'i':
        switch (bits) {
          case 8:
            return new LlvmVectorType(new Int8Type(), length);
          case 16:
            return new LlvmVectorType(new Int16Type(), length);
          case 32:
            return new LlvmVectorType(new Int32Type(), length);
          case 64:
            return new LlvmVectorType(new Int64Type(), length);
        }
        break;

      case 'u':
        switch (bits) {
          case 8:
            // The u kind selects the Type2 integer classes for the same four widths.
            return new LlvmVectorType(new Int8Type2(), length);
          case 16:
            return new LlvmVectorType(new Int16Type2(), length);
          case 32:
            return new LlvmVectorType(new Int32Type2(), length);
          case 64:
            return new LlvmVectorType(new Int64Type2(), length);
        }
        break;

      case 'f':
        // Any float width other than 32 yields a double vector, e.g. both v2f64 and v2f16.
        if (bits == 32) {
          return new LlvmVectorType(new FloatType(), length);
        }

        return new LlvmVectorType(new DoubleType(), length);
    }

    // Reached for the i or u kind with a width other than 8, 16, 32 or 64.
    throw new IllegalStateException();
  }

  @Override
  public boolean isNullable() {
    return elementType.isNullable();
  }

  @Override
  public TypedName emitOperation(LlvmWriter writer, TypedName vector,
      TypedName idx) throws IOException {
    // A vector held in memory is addressed with a getelementptr through a pointer to the element
    // type: index 0 steps through the pointer and idx selects the lane.
    if (vector.type.isStorable()) {
      return writer.getElementPointer(
          new PointerType2(elementType),
          vector, true,
          writer.constInt(new Int32Type(), 0),
          idx);
    }

    TypedName base = vector;
    assert check(base.type instanceof LlvmVectorType);
    // A vector held as a value is read with extractelement instead.
    return writer.extractElement(base, idx);
  }

  @Override
  public ResolvableType resolveTyped() throws LocatedException {
    return resolveCopy();
  }

  @Override
  public ResolvableType copyTyped() {
    return copyAsFunction();
  }

  @Override
  public DataType getCanonical() {
    // The canonical form is the element type, not the vector.
    return getElementType();
  }

  @Override
  public DataType reduce() throws LocatedException {
    return resolveCopy();
  }

  @Override
  public AbstractNode copyNode() {
    return copyAsFunction();
  }

  @Override
  public AbstractNode resolveNodeCopy() throws LocatedException {
    return resolveCopy();
  }

  @Override
  public DataType copy() {
    return copyAsFunction();
  }

  @Override
  public Object clone() {
    return copyAsFunction();
  }
}
