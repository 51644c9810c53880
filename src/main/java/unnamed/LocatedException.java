/*
 * Compiler error carrying a source position, turned into a Diagnostic made of line, column and
 * message.
 */
package unnamed;

public class LocatedException extends NitroException
{
    LocatedException()
    {
        position = new SourceLocation(0, 0);
    }

    LocatedException(final String message)
    {
        super(message);
        position = new SourceLocation(0, 0);
    }

    public LocatedException(final String message, final SourceLocation position)
    {
        super(message);
        this.position = position;
    }

    public SourceLocation getPosition()
    {
        return position;
    }

    @Override
    public Diagnostic toDiagnostic()
    {
        return new Diagnostic(getPosition().getLine(), getPosition().getColumn(), getMessage());
    }

    private final SourceLocation position;
}
