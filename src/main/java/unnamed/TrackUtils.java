package unnamed;

/**
 * Answers recording questions about a track under a document's recording settings.
 */
public final class TrackUtils {

    private TrackUtils() {
    }

    /** Whether recording into track overdubs its clip; the settings apply to every track. */
    public static boolean isOverdubbing(final RecordingSettings settings, final TrackModel track) {
        return settings.isOverdubEnabled();
    }

    /** Whether multi-clip recording is active for track; the settings apply to every track. */
    public static boolean isMcpActive(final RecordingSettings settings, final TrackModel track) {
        return settings.isMultiClipEnabled();
    }
}
