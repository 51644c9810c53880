/*
 * Pair of operand expressions that unify rewrites in place until both share a type. It does this
 * by wrapping, casting or broadcasting one side, and throws TypeMismatchException when no rule
 * fits. The getters return the possibly replaced nodes, so read them after unify.
 */
package unnamed;

public class TypePair {
  /** the first element */
  private ExpressionNode first;
  /** the second element */
  private ExpressionNode second;

  /**
   * Constructor.
   */
  public TypePair(ExpressionNode first, ExpressionNode second) {
    this.first = first;
    this.second = second;
  }

  public ExpressionNode getFirst() {
    return first;
  }

  public ExpressionNode getSecond() {
    return second;
  }

  /**
   * Unifies the two operands' types.
   *
   * @throws LocatedException in case of a type mismatch
   */
  public void unify() throws LocatedException {
    DataType firstOp = first.getOperation();
    DataType secondOp = second.getOperation();
    // Equal types need no rewrite.
    if (firstOp.equals(secondOp)) {
      return;
    }
    // If the second type's canonical form equals the first type, only the second operand is
    // wrapped; the next check is the mirror case.
    if (firstOp.equals(secondOp.getCanonical())) {
      second = ValueWrapper.wrap(second);
      return;
    }
    if (secondOp.equals(firstOp.getCanonical())) {
      first = ValueWrapper.wrap(first);
      return;
    }
    // For a vector and a scalar, the element type must match the scalar's kind. The common cast
    // type then becomes the element type of a new vector of the same length; for a length-4
    // vector, the vector operand is cast to that length-4 type and the scalar is broadcast to it.
    if (firstOp instanceof LlvmVectorType && secondOp instanceof CastHandler) {
      LlvmVectorType firstVec = (LlvmVectorType) firstOp;
      if (!firstVec.getElementType().isSameType(secondOp)) {
        throw new TypeMismatchException(first, secondOp);
      }

      LlvmVectorType vec = new LlvmVectorType(TypeUtil.commonCastType(firstVec.getElementType(),
        (CastHandler) secondOp, first.getLocation()), firstVec.getLength());
      first = CastExpression.analyzeCast(first, vec, first.getScope());
      second = vec.broadcast(second);
    } else if (secondOp instanceof LlvmVectorType && firstOp instanceof CastHandler) {
      LlvmVectorType secondVec = (LlvmVectorType) secondOp;
      if (!secondVec.getElementType().isSameType(firstOp)) {
        throw new TypeMismatchException(second, firstOp);
      }

      LlvmVectorType vec = new LlvmVectorType(TypeUtil.commonCastType(secondVec.getElementType(),
        (CastHandler) firstOp, first.getLocation()), secondVec.getLength());
      second = CastExpression.analyzeCast(second, vec, second.getScope());
      first = vec.broadcast(first);
    } else if (!firstOp.isSameType(secondOp)) {
      throw new TypeMismatchException(second, firstOp);
    } else if (firstOp instanceof AnyIntType && (secondOp instanceof IntType ||
      secondOp instanceof FloatingType)) {
      // An AnyIntType operand is cast to the other side's int or floating type, and the next
      // branch does the reverse; other pairs of the same kind stay unchanged.
      first = CastExpression.analyzeCast(first, secondOp, first.getScope());
    } else if (secondOp instanceof AnyIntType && (firstOp instanceof IntType ||
      firstOp instanceof FloatingType)) {
      second = CastExpression.analyzeCast(second, firstOp, second.getScope());
    }
  }
}
