package unnamed;

import java.util.Locale;

/**
 * Formats a duration in seconds for display: "0.25 s" below a minute, "2:05.3" (minutes,
 * seconds) from one minute on.
 */
public final class DurationFormat {

    private DurationFormat() {
    }

    public static String format(double seconds) {
        if (Math.abs(seconds) < 60.0) {
            return String.format(Locale.ENGLISH, "%.2f s", seconds);
        }
        final long minutes = (long) (seconds / 60.0);
        final double rest = seconds - minutes * 60.0;
        return String.format(Locale.ENGLISH, "%d:%04.1f", minutes, Math.abs(rest));
    }
}
