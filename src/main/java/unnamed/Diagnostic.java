package unnamed;

/**
 * A compile error as reported to the editor: where it is and what it says.
 */
public final class Diagnostic {
    final int line;
    final int column;
    final String message;

    Diagnostic(final int line, final int column, final String message) {
        this.line = line;
        this.column = column;
        this.message = message;
    }

    @Override
    public String toString() {
        return line + ":" + column + ": " + message;
    }
}
