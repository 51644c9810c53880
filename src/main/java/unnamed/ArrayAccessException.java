package unnamed;

/**
 * Exception for a out of bound array access.
 */
class ArrayAccessException extends LocatedException {

   /**
    * Creates a new instance.
    *
    * @param expr the expression that overflows
    */
   ArrayAccessException(ArrayAccessExpr expr) {
      // The message includes the expression source and points at its location.
      super("Array access out of bounds: "+expr.toSource(), expr.getLocation());
   }

}
