package unnamed;

/**
 * Forwards every call to both sinks, always first then second; if first throws, second is not
 * reached.
 */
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
    public void logEvent(final String eventName, final LogLevel logLevel, final String eventType, final String message, final String payload) {
        first.logEvent(eventName, logLevel, eventType, message, payload);
        second.logEvent(eventName, logLevel, eventType, message, payload);
    }

    @Override
    public void flush() {
        first.flush();
        second.flush();
    }
}
