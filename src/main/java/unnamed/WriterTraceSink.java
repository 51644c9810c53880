package unnamed;

import java.io.PrintWriter;

/**
 * Writes each trace event as one line to a writer: level, category and message, then the detail
 * and extra text when there are any. Output shows once the writer is flushed.
 */
public class WriterTraceSink implements TraceSink {
    private final PrintWriter writer;

    public WriterTraceSink(final PrintWriter writer) {
        assert writer != null;
        this.writer = writer;
    }

    @Override
    public void logEvent(final String category, final LogLevel level, final String message,
            final String detail, final String extra) {
        final StringBuilder line = new StringBuilder();
        line.append('[').append(level).append("] ").append(category).append(": ").append(message);
        if (detail != null && !detail.isEmpty()) {
            line.append(" - ").append(detail);
        }
        if (extra != null && !extra.isEmpty()) {
            line.append(" (").append(extra).append(')');
        }
        writer.println(line);
    }

    @Override
    public void flush() {
        writer.flush();
    }
}
