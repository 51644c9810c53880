/*
 * Provides time sources bounded by 0 below and Long.MAX_VALUE above, and one shared default
 * instance.
 */
package unnamed;

/**
 * Time sources that bound nothing: from 0 to the largest time.
 */
public final class TimeSources {

    private static final TimeSource DEFAULT = create();

    private TimeSources() {
    }

    public static TimeSource getDefault() {
        return DEFAULT;
    }

    public static TimeSource create() {
        // Overriding min and max breaks the interface's circular defaults, so start and value read
        // 0, and end and loop read Long.MAX_VALUE.
        return new TimeSource() {
            @Override
            public long getMin(final TimeContext context) {
                return 0;
            }

            @Override
            public long getMax(final TimeContext context) {
                return Long.MAX_VALUE;
            }
        };
    }
}
