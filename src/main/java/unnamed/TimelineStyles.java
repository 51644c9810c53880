package unnamed;

/**
 * The timeline styles the clip views use: the shared default and fresh copies of it for views
 * that change their own.
 */
public final class TimelineStyles {
    private TimelineStyles() {
    }

    public static TimelineStyle getDefault() {
        return TimelineStyle.standard();
    }

    /** A style of its own with the default's settings. */
    public static TimelineStyle createDefault() {
        final TimelineStyle standard = TimelineStyle.standard();
        return new TimelineStyle(standard.getRulerStyle(), standard.hasGridLines());
    }
}
