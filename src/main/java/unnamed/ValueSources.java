package unnamed;

/**
 * Value sources that bindings fall back on.
 */
public final class ValueSources {

    private static final ValueSource EMPTY = new ValueSource() {
        @Override
        public void addListener(final EventListener listener) {
        }

        @Override
        public void removeListener(final EventListener listener) {
        }

        @Override
        public boolean isObservable() {
            return false;
        }
    };

    private ValueSources() {
    }

    /** A source with no value that never changes, so it keeps no listeners. */
    public static ValueSource empty() {
        return EMPTY;
    }
}
