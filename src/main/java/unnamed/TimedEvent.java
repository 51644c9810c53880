package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An event at a time (in beats) on a timeline: a note, a curve point, a clip or a project event.
 * It knows its owner, the container it lies in and the element it targets, and how long it
 * lasts; subclasses say what happens when it is applied.
 */
public abstract class TimedEvent extends com.drarovan.ramona.core.Gig {

    private Project owner;
    private double time;
    private double duration;
    private double value;
    private com.drarovan.ramona.core.ProtocolObject data;
    private TimedContainer4 track;
    private ClipElement target;
    private TimedEvent updatedClip;
    private Object selectionOwner;

    protected TimedEvent() {
    }

    /** An event of the project at the time in beats, carrying data (or null): the protocol object it stands for. */
    protected TimedEvent(final Project owner, final double time, final com.drarovan.ramona.core.ProtocolObject data) {
        this.owner = owner;
        this.time = time;
        this.initialTime = time;
        this.data = data;
    }

    private double initialTime;

    /** Moves the event to the time in beats. */
    public void updateTime(final double time) {
        setTime(time);
    }

    /** Moves the event back to the time it was made at. */
    public void reset() {
        setTime(initialTime);
    }

    /** Does what the event stands for when its time is reached. */
    protected abstract void apply();

    /** The event seen as a timed event. */
    public TimedEvent getTimedNode() {
        return this;
    }

    public double getTime() {
        return time;
    }

    public void setTime(final double time) {
        this.time = time;
    }

    /**
     * Moves the event to the time in beats within the context; the previous time and the flags
     * tell where the move came from.
     */
    public void setTime(final double time, final boolean keepOrder, final Object context,
            final double previousTime, final int flags) {
        setTime(time);
    }

    public double getPosition() {
        return time;
    }

    public double getStart() {
        return time;
    }

    public double getEnd() {
        return time + duration;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(final double duration) {
        assert duration >= 0;
        this.duration = duration;
    }

    public void setValue(final double value) {
        this.value = value;
    }

    /** The protocol object the event carries (whose id edits write), or null. */
    public com.drarovan.ramona.core.ProtocolObject getData() {
        return data;
    }

    /** The project of the event, or (for a clip) the group that holds it. */
    public Group getOwner() {
        return owner;
    }

    /** The owner of the given type: the event's project, or an ancestor of the event. */
    public <T> T findOwner(final Class<T> type) {
        if (type.isInstance(owner)) {
            return type.cast(owner);
        }
        return findAncestor(type);
    }

    /** The container the event lies in. */
    public TimedContainer4 getTrack() {
        return track;
    }

    public void setTrack(final TimedContainer4 track) {
        this.track = track;
    }

    /** The element the event acts on, or null. */
    public ClipElement getTarget() {
        return target;
    }

    public void setTarget(final ClipElement target) {
        this.target = target;
    }

    /** The clip that replaces this one when it is inserted again, or null. */
    public TimedEvent getUpdatedClip() {
        return updatedClip;
    }

    public void setUpdatedClip(final TimedEvent updatedClip) {
        this.updatedClip = updatedClip;
        if (updatedClip != null) {
            updatedClip.previousVersion = this;
        }
    }

    private TimedEvent previousVersion;

    /** The clip this one replaces (whose updated clip it is), or null. */
    public TimedEvent getPreviousVersion() {
        return previousVersion;
    }

    /** The selection the event is selected in, or null when it is not selected. */
    public Object getSelectionOwner() {
        return selectionOwner;
    }

    public void setSelectionOwner(final Object selectionOwner) {
        this.selectionOwner = selectionOwner;
    }
}
