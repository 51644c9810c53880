/*
 * Reports a vector declared over a non-numeric element type, at that element type's location.
 */
package unnamed;

class NonNumericVectorException extends LocatedException {

  public NonNumericVectorException(DataType type,
      SourceLocation location) {
    super("Vectors are only applicable to number types. They are not applicable to: " + type.toSource(), location);
  }
}
