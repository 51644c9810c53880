package unnamed;

public interface NoteSink extends EventSink {

    void sendNote(NoteEvent note, double time, TimelineItem item, double length, double velocity);

    /**
     * Convenience form that passes a null timeline item.
     */
    default void sendNote(final NoteEvent note, final double time, final double length, final double velocity) {
        this.sendNote(note, time, null, length, velocity);
    }

    void start(final double time, final double value, final EventSource source, final TimelineItem item);

    void stop(final double time, final double value, final EventSource source, final TimelineItem item);
}
