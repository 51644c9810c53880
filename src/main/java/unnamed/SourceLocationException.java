/*
 * Error that carries a plain line and column instead of a SourceLocation.
 */
package unnamed;

public class SourceLocationException extends NitroException
{
    public SourceLocationException(final String message, final int line, final int column)
    {
        super(message);
        this.line = line;
        this.column = column;
    }

    @Override
    public Diagnostic toDiagnostic()
    {
        // The diagnostic text spans three lines: the simple class name, the message, and the
        // topmost recorded stack frame.
        return new Diagnostic(line, column,
                getClass().getSimpleName() + '\n' +
                getLocalizedMessage() + '\n' +
                getStackTrace()[0].toString()
        );
    }

    private final int line;
    private final int column;
}
