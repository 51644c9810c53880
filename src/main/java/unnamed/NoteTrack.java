package unnamed;

/**
 * A track that holds notes and plays them through its note input.
 */
public interface NoteTrack extends TrackObject {

    NoteInput getNoteInput();

    /** The channel notes are played into the track on: its note input's channel. */
    default int getCurrentChannel() {
        return getNoteInput().getChannel();
    }

    /** True when the track's note input is not tied to one MIDI channel (channel below 0: all channels). */
    default boolean isMultiChannel() {
        return getCurrentChannel() < 0;
    }

    /** Where notes are played into the track. */
    interface NoteInput {
        int getChannel();

        void noteOn(int channel, int key, float velocity);

        void noteOff(int channel, int key, float velocity);

        /** Plays a note for durationMillis; gain scales its level. */
        void playNote(int channel, int key, float velocity, float gain, long durationMillis);
    }
}
