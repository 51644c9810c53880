package unnamed;

/**
 * Exception for indexing a value whose type is not known to be an array, vector or reference.
 */
class ArrayTypeException extends LocatedException {

   ArrayTypeException(ExpressionNode array) {
      super("Value cannot be indexed: " + array.toSource(), array.getLocation());
   }

}
