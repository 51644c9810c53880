/*
 * Checks and lowers an assignment into a storable target. execute simplifies the target and
 * requires a reference or an element of a referenced array. It then wraps and simplifies the value
 * and reconciles the two types. A scalar or one-element vector is broadcast into a wider vector,
 * and a one-element vector is narrowed to a scalar. Otherwise the types must match, with a cast
 * where their canonical forms differ. generate evaluates the value and then stores it through the
 * target.
 */
package unnamed;

import static unnamed.Checks.check;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;
import java.util.ArrayList;

final class AssignStatement extends BaseStatement {

  private ExpressionNode target;
  private ExpressionNode value;

  AssignStatement(ExpressionNode operand1, ExpressionNode operand2) {
    target = operand1;
    value = operand2;
  }

  public void write(CodeWriter sb) throws IOException {
    target.write(sb);
    sb.append(" = ");
    value.write(sb);
    sb.appendLine(";");
  }

  protected void execute() throws LocatedException {
    target.run();
    target = target.simplify2();
    // A deferred target is wrapped so it can be checked as a reference below.
    if (target.getOperation().isDeferred()) {
      target = ValueWrapper.wrap(target);
    }

    // Besides a reference, an element of a referenced array is accepted, such as one lane of a
    // vector variable, which generate stores by read-modify-write.
    boolean valid = target.getOperation().isReference() ||
        ((target instanceof ArrayAccessExpr) && ((ArrayAccessExpr) target).getArray().getOperation().isReference());
    if (!valid) throw new LocatedException("It is impossible to store a value on: " + target.toSource(), getLocation());

    value = new ValueWrapper(new ValueWrapper(value));
    value.run();
    value = value.simplify2();

    DataType targetType = target.getOperation().getCanonical();
    DataType valueType = value.getOperation();

    // Allow scalar to dup filling out a wider vector
    if ((targetType instanceof LlvmVectorType) && valueType instanceof CastHandler) {
      LlvmVectorType vecType = (LlvmVectorType) targetType;
      if (vecType.getElementType().isSameType(valueType)) {
        // The one cast element is reused for every lane, so a float into a 4-float vector gives a
        // literal with that element 4 times.
        WrappedExpression element = new WrappedExpression(CastExpression.analyzeCast(value, vecType.getElementType(), getScope()));
        element.setScope(getScope());
        ArrayList list = new ArrayList();
        for (int n = 0; n < vecType.getLength(); n++) {
          list.add(element);
        }
        value = new VectorLiteral(list);
        value.setScope(getScope());
        value.run();
        value = value.simplify2();
        return;
      }
      // A scalar whose type differs from the vector's element type is rejected, not cast.
      throw new TypeMismatchException(value, vecType.getElementType());

      // A one-element vector fills every element of a wider vector
    } else if ((targetType instanceof LlvmVectorType) && (valueType instanceof LlvmVectorType)
            && ((LlvmVectorType)targetType).getLength() > 1 && ((LlvmVectorType)valueType).getLength() == 1) {
      LlvmVectorType decl = (LlvmVectorType) valueType;
      LlvmVectorType vecType = (LlvmVectorType) targetType;
      if (vecType.getElementType().isSameType(decl.getElementType())) {
        WrappedExpression element = new WrappedExpression(CastExpression.analyzeCast(
                new ArrayAccessExpr(value, new IntConstant(0)), vecType.getElementType(), getScope()));
        element.setScope(getScope());
        ArrayList list = new ArrayList();
        for (int n = 0; n < vecType.getLength(); n++) {
          list.add(element);
        }
        value = new VectorLiteral(list);
        value.setScope(getScope());
        value.run();
        value = value.simplify2();
        return;
      }
      throw new TypeMismatchException(value, vecType.getElementType());

      // A one-element vector stored into a scalar uses its first element
    } else if ((targetType instanceof CastHandler) && (valueType instanceof LlvmVectorType)) {
      LlvmVectorType srcType = (LlvmVectorType) valueType;
      // Only exactly one lane with a matching element type is accepted; a 2-lane vector into a
      // scalar is a mismatch.
      if (srcType.getLength() == 1 && targetType.isSameType(srcType.getElementType())) {
        value = new ArrayAccessExpr(value, new IntConstant(0));
        value.setScope(getScope());
        value.run();
        value = value.simplify2();
      } else {
        throw new TypeMismatchException(value, targetType);
      }
    } else if (!targetType.isSameType(valueType.getCanonical())) {
      throw new TypeMismatchException(value, targetType);
    } else {
      assert (check(value.isSimplified()));
      // The types already match, so a cast is added only when the canonical forms differ.
      if (!targetType.equals(value.getOperation().getCanonical())) {
        value = CastExpression.analyzeCast(value, targetType, getScope());
      }
    }
  }

  public void setScope(CodeScope parent) throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(parent);
    target.setScope(getScope());

    // A value that already carries a scope keeps it.
    if (!value.isScopeSet()) value.setScope(getScope());
  }

  public AssignStatement copyAssign() {
    AssignStatement s = new AssignStatement(target.duplicate(), value.duplicate());
    s.setLocation(this.getLocation());
    return s;
  }

  // ------------------------------------------------- CODE --------------------------------------------------------------- //

  public AssignStatement resolveAssign() throws LocatedException {
    target = target.simplify2();
    value = value.simplify2();
    return this;
  }

  void emit(LlvmWriter w) { }

  void generate(LlvmWriter writer) throws IOException, LocatedException {
    // The value is evaluated first, before the target, and in the vector case before the array
    // slot and index.
    TypedName name = value.evaluate(writer);

    // A vector element is stored by loading the vector, inserting the value and storing it back
    if (target instanceof ArrayAccessExpr) {
      ArrayAccessExpr array = (ArrayAccessExpr) target;
      DataType arrayType = array.getArray().getOperation();
      if (arrayType.isReference() && arrayType.unwrap() instanceof LlvmVectorType) {
        TypedName slot = array.getArray().evaluate(writer);
        // The whole vector is loaded with alignment 8, one lane is replaced, and the result is
        // stored back to the same slot.
        TypedName vector = writer.loadAligned(slot, 8);
        TypedName index = array.getIndex().evaluate(writer);
        TypedName mod = writer.insertElement(vector, name, index);
        writer.store(slot, mod, 8);
        return;
      }
    }

    TypedName outputValue = target.evaluate(writer);

    assert (check(!outputValue.type.isDeferred()));
    assert (check(outputValue.type.isStorable()));

    writer.writeCommentIfEnabled(location + ": " + toSource());
    // A plain store with alignment 8 through the address the target evaluates to.
    writer.store(outputValue, name, 8);
  }

  public BaseStatement copyStatement() {
    return copyAssign();
  }

  public BaseStatement resolve() throws LocatedException {
    return resolveAssign();
  }

  public AbstractNode simplify() throws LocatedException {
    return resolveAssign();
  }

  public AbstractNode copy() {
    return copyAssign();
  }

  public Object clone() {
    return copyAssign();
  }

}
