/*
 * An error that reports an array's length expression as source text, located at that expression.
 */
package unnamed;

class InvalidArraySizeException extends LocatedException{

    public InvalidArraySizeException(ArrayType type){
        super("Invalid array size: "+type.getLengthExpr().toSource(), type.getLengthExpr().getLocation());
    }
}
