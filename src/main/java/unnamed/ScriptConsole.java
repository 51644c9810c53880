package unnamed;

/**
 * The console controller scripts print to: text is added per source, either continuing the current
 * line or ending it.
 */
public class ScriptConsole {

    private final StringBuilder text = new StringBuilder();
    private final int maxLength;

    public ScriptConsole(int maxLength) {
        this.maxLength = maxLength;
    }

    public synchronized void append(String source, String message) {
        if (source != null && !source.isEmpty()) {
            text.append(source).append(": ");
        }
        text.append(message);
        trim();
    }

    public synchronized void appendLine(String source, String message) {
        append(source, message);
        text.append('\n');
        trim();
    }

    public synchronized String getText() {
        return text.toString();
    }

    /** Drops the oldest text beyond the maximum length. */
    private void trim() {
        if (text.length() > maxLength) {
            text.delete(0, text.length() - maxLength);
        }
    }
}
