package unnamed;

/**
 * Finds the selection kind that a track is selected through. The module initializer registers the
 * kinds; before the track header kind has registered no track resolves.
 */
public final class TrackResolver {
    private TrackResolver() {
    }

    /** The selection kind that selects the track (the track header selection), or null when none is registered yet. */
    public static Class<?> resolve(final Track track) {
        if (track == null || !SelectionKinds.isRegistered(TrackHeaderSelection.class)) {
            return null;
        }
        return TrackHeaderSelection.class;
    }
}
