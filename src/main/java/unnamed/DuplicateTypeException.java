package unnamed;

/**
 * Exception for a duplicate type.
 */
class DuplicateTypeException extends LocatedException {

   /**
    * Creates a new instance.
    *
    * @param dataType the data type declaration that is a duplicate
    */
   DuplicateTypeException(DataType dataType) {
      // The message shows the type as it appears in source.
      super("Duplicate type: "+dataType.toSource());
   }

}
