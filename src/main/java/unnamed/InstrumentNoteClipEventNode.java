package unnamed;

/**
 * A clip of instrument notes on a timeline, with the velocity its notes are played at.
 */
public abstract class InstrumentNoteClipEventNode extends ClipEditorBase {

    private double velocity = 1.0;
    private boolean enabled = true;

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
