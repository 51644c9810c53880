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

    /** The latest text, at most the maximum length of it. */
    public synchronized String getText() {
        return text.substring(Math.max(0, text.length() - maxLength));
    }

    /**
     * Drops the oldest text beyond the maximum length; the text may grow to twice that first, so
     * that a long run of small appends does not move the whole text each time.
     */
    private void trim() {
        if (text.length() > 2 * maxLength) {
            text.delete(0, text.length() - maxLength);
        }
    }
}
