package unnamed;

import com.drarovan.flt.document.core.iface.TrackNode;

/**
 * The kind of a lane of a track, and the state of one lane as the timeline edits it.
 */
public class LaneModel implements DocumentNode {
    /** The lanes of audio events. */
    public static final LaneModel AUDIO = new LaneModel("audio");
    /** The lanes of notes of an instrument. */
    public static final LaneModel INSTRUMENT = new LaneModel("instrument");

    private final String name;
    private Owner owner;
    private double offset;
    private boolean suppressed;
    private Color3 overlayColor;

    protected LaneModel(final String name) {
        this.name = name;
    }

    /**
     * A new clip for a lane of this model, from start for the length.
     */
    public ClipEditorBase createClip(final double start, final double length) {
        return ArrangerClip.create(start, start + length);
    }

    public Owner getOwner() {
        return owner;
    }

    public void setOwner(final Owner owner) {
        this.owner = owner;
    }

    /** The time offset of the lane's events from their clip. */
    public double getOffset() {
        return offset;
    }

    public void setOffset(final double offset) {
        this.offset = offset;
    }

    /** A suppressed lane is drawn without its overlay tint. */
    public boolean isSuppressed() {
        return suppressed;
    }

    public void setSuppressed(final boolean suppressed) {
        this.suppressed = suppressed;
    }

    public Color3 getOverlayColor() {
        return overlayColor;
    }

    public void setOverlayColor(final Color3 overlayColor) {
        this.overlayColor = overlayColor;
    }

    /** The track the lane belongs to, or null while the lane has no owner. */
    private TrackNode getOwnerTrack() {
        return owner != null ? owner.getTrack() : null;
    }

    /** The lane itself, else its track, else the nearest group above the track, of the type. */
    @Override
    public <T> T lookup(final Class<T> type) {
        if (type.isInstance(this)) {
            return type.cast(this);
        }
        final TrackNode track = getOwnerTrack();
        if (type.isInstance(track)) {
            return type.cast(track);
        }
        final com.drarovan.ramona.core.ModelNode parent = getParent();
        return parent instanceof com.drarovan.ramona.core.Group ? ((com.drarovan.ramona.core.Group) parent).lookup(type) : null;
    }

    /** The lane carries no components but itself. */
    @Override
    public <T> T getComponent(final Class<T> type) {
        return type.isInstance(this) ? type.cast(this) : null;
    }

    /** The lane's place in the document: its track, when the track is a model group. */
    @Override
    public com.drarovan.ramona.core.ModelNode getParent() {
        final TrackNode track = getOwnerTrack();
        return track instanceof com.drarovan.ramona.core.Group ? (com.drarovan.ramona.core.Group) track : null;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * What a lane belongs to.
     */
    public interface Owner {
        TrackNode getTrack();
    }
}
