package unnamed;

/**
 * The note a track's editors last focused: its range, which the editors set as a note is drawn or
 * touched (the track's setStart/setEnd/setDuration), and the note itself.
 */
public final class FocusedNote implements NoteHolder {

    private final Track2 track;
    private double start;
    private double end;
    private Note note;

    FocusedNote(final Track2 track) {
        this.track = track;
    }

    void setStart(final double start) {
        this.start = start;
    }

    void setEnd(final double end) {
        this.end = end;
    }

    @Override
    public void setNote(final Note note) {
        this.note = note;
    }

    /** The holder itself: it wraps no other. */
    @Override
    public NoteHolder unwrap() {
        return this;
    }

    @Override
    public double getTime() {
        return start;
    }

    @Override
    public double getStart() {
        return start;
    }

    @Override
    public double getEnd() {
        return end;
    }

    @Override
    public double getDuration() {
        return end - start;
    }

    /** The note's position in the track's focus: there is one focused note, so 0, or -1 with none. */
    @Override
    public int getIndex() {
        return note != null ? 0 : -1;
    }

    /** The focused note, or null before one is focused. */
    @Override
    public Object getEvent() {
        return note;
    }

    /** The track the note is focused on. */
    @Override
    public Object getTarget() {
        return track;
    }

    @Override
    public Track2 getTrack() {
        return track;
    }
}
