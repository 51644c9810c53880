/*
 * Reports an expression that needs a vector type, at its location.
 */
package unnamed;

class VectorTypeRequiredException extends LocatedException {

  VectorTypeRequiredException(ExpressionNode expr) {
    super("Vector type required for " + expr.toSource(), expr.getLocation());
  }
}
