package unnamed;

/**
 * Shows a time in milliseconds, such as "12.5 ms".
 */
public class MsFormatter {
    public MsFormatter() {
    }

    public String format(final double milliseconds) {
        return String.format(java.util.Locale.ROOT, "%.1f ms", milliseconds);
    }
}
