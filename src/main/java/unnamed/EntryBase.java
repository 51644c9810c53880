package unnamed;

/**
 * The entry of a channel as its track view shows it: the kind of track, whether it has a
 * pre-fader, the styles of its expression and pre-fader panels, its pitch bend ranges and its
 * playback state.
 */
public interface EntryBase extends ClipEditTarget {

    EntryKey getTrackType();

    boolean hasPreFader();

    Object getPreFaderStyle();

    Object getExpressionStyle();

    Object getDownRange();

    Object getUpRange();

    Object getPlaybackState();
}
