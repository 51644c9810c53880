/*
 * Fans each trace event and each flush out to two sinks, always first and then second.
 */
package unnamed;

public class DualDispatcher implements TraceSink {
    private final TraceSink first;
    private final TraceSink second;

    public DualDispatcher(final TraceSink first, final TraceSink second) {
        assert first  != null;
        assert second != null;

        this.first = first;
        this.second = second;
    }

    @Override
    public void logEvent(final String category, final LogLevel level, final String message, final String detail, final String extra) {
        // Nothing catches exceptions here, so if the first sink throws, the second never sees the
        // event.
        first.logEvent(category, level, message, detail, extra);
        second.logEvent(category, level, message, detail, extra);
    }

    @Override
    public void flush() {
        first.flush();
        second.flush();
    }
}
