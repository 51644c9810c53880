package unnamed;

/**
 * The status indicators of a track section: one for an error of the track, one for a warning.
 * The section frames the track's name while either is shown.
 */
public class TrackIndicators {
    private final StatusIndicator errorIndicator = new StatusIndicator();
    private final StatusIndicator warningIndicator = new StatusIndicator();

    public StatusIndicator getErrorIndicator() {
        return errorIndicator;
    }

    public StatusIndicator getWarningIndicator() {
        return warningIndicator;
    }
}
