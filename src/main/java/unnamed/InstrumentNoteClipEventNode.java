package unnamed;

/**
 * A clip of instrument notes on a timeline, with the velocity its notes are played at: the note
 * clip a track puts on its clip lane is one (NoteClip).
 */
public abstract class InstrumentNoteClipEventNode extends Clip {

    private double velocity = 1.0;
    private boolean enabled = true;

    protected InstrumentNoteClipEventNode(final double start, final double length) {
        super(start, length);
    }

    public double getVelocityRaw() {
        return velocity;
    }

    public void setVelocityValue(double velocity) {
        this.velocity = velocity;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The track group whose tracks render this clip's notes.
     */
    public TypedTreeGroup getOwnerSink() {
        return (TypedTreeGroup) findAncestor(TypedTreeGroup.class);
    }
}
