/*
 * Models a fixed-length array type whose length is an expression that may fold to an integer
 * constant. setScope opens a child scope for the element type and length. execute then runs both,
 * folds the length, rejects a non-positive constant length and declares a constant "length" member
 * for findMember to return. Description, kind, index range and equality need a length that has
 * folded to an IntConstant.
 */
package unnamed;

import static unnamed.Checks.check;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

class ArrayType extends ResolvableType {
  private DataType elementType;
  private ExpressionNode lengthExpr;
  private ConstDeclaration lengthField;

  public ArrayType(DataType type, ExpressionNode length) {
    elementType = type;
    lengthExpr = length;
  }

  public void setScope(CodeScope parent) throws DuplicateTypeException, DuplicateDeclarationException {
    // The child scope is where the "length" constant declared in execute lives.
    super.setScope(new CodeScope(parent, "Array"));
    // An element type that already has a scope keeps it.
    if (!elementType.isScopeSet()) {
      ((AbstractNode) elementType).setScope(getScope());
    }
    lengthExpr.setScope(getScope());
  }

  public void write(CodeWriter sb) throws IOException {
    elementType.write(sb);
    sb.append('[');
    lengthExpr.write(sb);
    sb.append(']');
  }

  @Override
  protected void execute() throws LocatedException {
    elementType.run();
    lengthExpr.run();
    lengthExpr = lengthExpr.simplify2();
    // A length that did not fold to a constant passes here; a constant such as 0 or -1 is
    // rejected.
    if (hasKnownLength() && getLength() <= 0) throw new InvalidArraySizeException(this);
    // The member exists only after this point, so findMember returns null for "length" until
    // execute has run.
    lengthField = new ConstDeclaration(AnyIntType.getInstance(), "length", lengthExpr);
    lengthField.setScope(getScope());
    lengthField.run();
  }

  public String getDescription() {
    assert check(hasKnownLength());
    // For a length of 4 and an element described as "float" this gives "[ 4 x float ]".
    return "[ " + getLength() + " x " + elementType.getDescription() + " ]";
  }

  private boolean hasKnownLength() {
    return lengthExpr instanceof IntConstant;
  }

  public long getLength() {
    return ((IntConstant) lengthExpr).getValue();
  }

  public DataType unwrap() {
    return elementType;
  }

  public boolean canRepresent(long value) {
    if (hasKnownLength()) {
      // Valid indices run from 0 to length minus one, so for length 4 the value 4 is out of range;
      // an unknown length accepts any value.
      return 0 <= value && value < getLength();
    }
    return true;
  }

  public int getKind() {
    // The element kind times the constant length, so the length must already have folded to an
    // IntConstant.
    return ((int) ((IntConstant) lengthExpr).getValue()) * elementType.getKind();
  }

  public int getRank() {
    return elementType.getRank();
  }

  public boolean isSameType(DataType type) {
    if (type instanceof ArrayType) {
      ArrayType arrayType = (ArrayType) type;
      if (!elementType.isSameType(arrayType.unwrap())) return false;
      // Arrays with equal element types match only when both lengths are known and equal; an
      // unknown length never matches.
      if (hasKnownLength() && arrayType.hasKnownLength()) {
        return getLength() == arrayType.getLength();
      }
      return false;
    } else if (type instanceof VectorType) {
      VectorType vectorType = (VectorType) type;
      if (!elementType.isSameType(vectorType.unwrap())) return false;
      return true;
    } else {
      return false;
    }
  }

  public boolean equals(Object o) {
    if (!(o instanceof ArrayType)) return false;
    ArrayType other = (ArrayType) o;
    if (!elementType.equals(other.unwrap())) return false;
    if (hasKnownLength() && other.hasKnownLength()) {
      return getLength() == other.getLength();
    }
    return false;
  }

  public ArrayType copyArray() {
    // The copy has no length member and must be scoped and run again before findMember works.
    ArrayType a = new ArrayType(elementType.copyType(), lengthExpr.duplicate());
    a.setLocation(this.getLocation());
    return a;
  }

  public Declaration findMember(String name) throws MemberNotFoundException {
    if (name.equals("length")) {
      return lengthField;
    } else {
      throw new MemberNotFoundException(this, name);
    }
  }

  public TypedName emitMember(LlvmWriter w, TypedName operand, String name) {
    return null;
  }

  public ExpressionNode getLengthExpr() {
    return lengthExpr;
  }

  public ArrayType resolve() throws LocatedException {
    elementType = elementType.reduce();
    lengthExpr = lengthExpr.simplify2();
    return this;
  }

  public boolean isConcrete() {
    return elementType.isConcrete();
  }

  public boolean isNullable() {
    return elementType.isNullable();
  }

  TypedName emitOperation(LlvmWriter writer, TypedName array, TypedName index) throws IOException {
    assert check(array.type.isStorable());
    assert check(array.type.unwrap() instanceof ArrayType);
    // Indexes with a leading 0 and then the element index, which yields a pointer to that element.
    return writer.getElementPointerIndexed(new PointerType2(elementType), array, false, writer.constInt(new Int32Type(), 0), index);
  }

  // ------------------------------------------------- CODE --------------------------------------------------------------- //

  public ResolvableType resolveTyped() throws LocatedException {
    return resolve();
  }

  public ResolvableType copyTyped() {
    return copyArray();
  }

  public DataType reduce() throws LocatedException {
    return resolve();
  }

  public DataType copyType() {
    return copyArray();
  }

  public AbstractNode simplify() throws LocatedException {
    return resolve();
  }

  public AbstractNode copy() {
    return copyArray();
  }

  public Object clone() {
    return copyArray();
  }
}
