package unnamed;

/**
 * A clip as seen from a selection: its clip, the track, lane and channel it sits on.
 */
public interface ClipRef extends ShownClip {

    Object getClip();

    NoteTrackBase getTrack();

    int getLaneIndex();

    int getChannelIndex();

    boolean isEmpty();

    /** The note target the clip's notes are played to and drawn from. */
    MidiNoteTarget getNoteTarget();
}
