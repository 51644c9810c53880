package unnamed;

/**
 * An error that reports a vector type as source text, located at the vector.
 */
class InvalidVectorSizeException extends LocatedException{

    InvalidVectorSizeException(LlvmVectorType vector){
            super("Invalid vector size: "+vector.toSource(), vector.getLocation());
    }
}
