package unnamed;

/**
 * A clip as seen from a selection: its clip and the track it sits on.
 */
public interface ClipRef {
}
