package unnamed;

/**
 * Formats times in seconds as minutes, seconds and milliseconds, with hours in front when asked
 * or needed; as a value formatter (the transport bar's clock field), without hours or sign.
 */
public class TimeFormatter implements ValueFormatter {
    private static final TimeFormatter INSTANCE = new TimeFormatter();

    public static TimeFormatter getInstance() {
        return INSTANCE;
    }

    public static TimeFormatter create() {
        return new TimeFormatter();
    }

    /**
     * @param seconds the time
     * @param showHours whether hours are shown even when there are none
     * @param showSign whether a plus sign is shown before times that are not negative
     */
    public String format(double seconds, boolean showHours, boolean showSign) {
        final String sign = seconds < 0 ? "-" : showSign ? "+" : "";
        long millis = Math.round(Math.abs(seconds) * 1000.0);
        final long hours = millis / 3600000L;
        millis -= hours * 3600000L;
        final long minutes = millis / 60000L;
        millis -= minutes * 60000L;
        final long secs = millis / 1000L;
        millis -= secs * 1000L;
        if (showHours || hours > 0) {
            return String.format("%s%d:%02d:%02d.%03d", sign, hours, minutes, secs, millis);
        }
        return String.format("%s%d:%02d.%03d", sign, minutes, secs, millis);
    }
}
