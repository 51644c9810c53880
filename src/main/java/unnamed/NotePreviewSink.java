package unnamed;

/**
 * Where a lane sends the notes it plays as a preview of dragged notes: a begin, then note-ons at
 * the new pitches and releases of the previous ones.
 */
public interface NotePreviewSink {

    /** Starts a preview: the notes played until its end sound together. */
    void begin();

    /** Plays the key on the voice with the velocity and gain, at the timestamp. */
    void noteOn(int voice, int key, float velocity, float gain, long timestamp);

    /** Releases the key that the voice plays. */
    void release(int voice, int key, float gain);
}
