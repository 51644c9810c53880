package unnamed;

/**
 * The notes of a track as one channel that an editor lays out: the keys its note lanes cover.
 */
public class TrackNoteChannel {
    private final NoteTrackBase track;

    public TrackNoteChannel(NoteTrackBase track) {
        this.track = track;
    }

    /** From the lowest to the highest key of the track's note lanes; every MIDI key (0-127) while it has none. */
    public KeyRange getKeyRange() {
        int lowest = Integer.MAX_VALUE;
        int highest = Integer.MIN_VALUE;
        for (final Object lane : track.getEventList()) {
            final int key = ((ParameterNode) lane).getKey();
            lowest = Math.min(lowest, key);
            highest = Math.max(highest, key);
        }
        return lowest > highest ? new KeyRange(0, 127) : new KeyRange(lowest, highest);
    }
}
