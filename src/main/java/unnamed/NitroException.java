package unnamed;

/**
 * Any kind of exception which prevents the compiler
 * to return a meaningful result.
 */
public abstract class NitroException extends Exception {

    /**
     * Instantiates a new nitro exception.
     */
    protected NitroException() {
        super();
    }

    /**
     * Instantiates a new nitro exception.
     *
     * @param message the error message of the exception
     */
    NitroException(String message) {
        super(message);
    }

    /**
     * Instantiates a new nitro exception.
     *
     * @param message the error message of the exception
     * @param cause   the cause of the error
     */
    NitroException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Converts this exception into a diagnostic.
     *
     * @return the converted diagnostic object
     */
    public abstract Diagnostic toDiagnostic();
}
