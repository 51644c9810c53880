/*
 * Reports a division by zero at a given source location.
 */
package unnamed;

/**
 * Division by zero
 */
class DivisionByZeroException extends LocatedException {

    public DivisionByZeroException(SourceLocation source) {
        super("Division by 0", source);
    }
}
