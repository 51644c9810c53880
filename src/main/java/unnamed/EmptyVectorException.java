package unnamed;

/**
 * Exception for an empty vector.
 */
class EmptyVectorException extends LocatedException {

   /**
    * Creates a new instance.
    *
    * @param expr the expression that is empty
    */
   EmptyVectorException(VectorLiteral expr) {
      // The location of the empty vector literal is used so the error points at it.
      super("Empty vector value.", expr.getLocation());
   }

}
