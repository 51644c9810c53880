/*
 * Static helpers for type checking: they unwrap one-lane vectors to scalars, require a boolean
 * result, and pick the common type for casting two operands.
 */
package unnamed;

import static unnamed.Checks.check;

final class TypeUtil {

  public static ExpressionNode unwrapSingleElement(ExpressionNode expr)
      throws LocatedException {
    // The expression must already have been run, since its operation type is read.
    assert check(expr.isDone());

    DataType type = expr.getOperation();

    if (type instanceof LlvmVectorType) {
      LlvmVectorType vector = (LlvmVectorType) type;

      // Only a one-lane vector can stand for a scalar; any other length is a mismatch against the
      // element type.
      if (vector.getLength() != 1) {
        throw new TypeMismatchException(expr, vector.getElementType());
      }

      // Builds an access to element 0 in the expression's scope and runs it, so the caller gets a
      // finished node.
      ExpressionNode element = new ArrayAccessExpr(expr, new IntConstant(0));
      element.setScope(expr.getScope());
      element.run();

      return element;
    }

    return expr;
  }

  public static ExpressionNode requireBool(ExpressionNode expr)
      throws LocatedException {
    ExpressionNode unwrapped = unwrapSingleElement(expr);

    if (!(unwrapped.getOperation() instanceof BoolType)) {
      throw new TypeMismatchException(unwrapped, new BoolType());
    }

    return unwrapped;
  }

  // Return the type that is suitable for casting between the two given types
  static CastHandler commonCastType(CastHandler ltype, CastHandler rtype,
      SourceLocation location) throws TypeMismatchException {
    // An AnyIntType or NodeFactory side yields to the other side, and when both are AnyIntType,
    // rtype is returned; otherwise the two types must be equal or a TypeMismatchException is
    // thrown.
    if (ltype instanceof AnyIntType) {
      return rtype;
    }
    if (rtype instanceof AnyIntType) {
      return ltype;
    }

    if (ltype instanceof NodeFactory) {
      return rtype;
    }
    if (rtype instanceof NodeFactory) {
      return ltype;
    }

    if (ltype.equals(rtype)) {
      return ltype;
    }

    throw new TypeMismatchException(ltype, rtype, location);
  }

}
