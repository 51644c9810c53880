package unnamed;

/**
 * A failure inside the compiler itself, such as a NullPointerException, wrapped so callers see a
 * compile error.
 */
public class NitroCompileException extends NitroException {

    NitroCompileException(final Throwable cause) {
        super("Internal compiler error: " + cause, cause);
    }

    @Override
    public Diagnostic toDiagnostic() {
        return new Diagnostic(0, 0, getMessage());
    }
}
