package unnamed;

/**
 * Where a lane sends the notes it plays: single notes, and the preview of dragged notes (a begin,
 * then note-ons at the new pitches and releases of the previous ones).
 */
public interface NotePreviewSink extends EventSink {

    void sendNote(NoteEvent note, double time, TimelineItem item, double length, double velocity);

    /**
     * Convenience form that passes a null timeline item.
     */
    default void sendNote(final NoteEvent note, final double time, final double length, final double velocity) {
        this.sendNote(note, time, null, length, velocity);
    }

    void start(final double time, final double value, final EventSource source, final TimelineItem item);

    void stop(final double time, final double value, final EventSource source, final TimelineItem item);

    /** Starts a preview: the notes played until its end sound together. */
    void begin();

    /** Plays the key on the voice with the velocity and gain, at the timestamp. */
    void noteOn(int voice, int key, float velocity, float gain, long timestamp);

    /** Releases the key that the voice plays. */
    void release(int voice, int key, float gain);
}
