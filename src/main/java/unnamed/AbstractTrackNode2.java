/*
 * Abstract track model that answers each view of itself through the TrackNodeType singleton.
 * Item-like views (target, Context2, group, clone) look this object up as a TrackNode. Type-like
 * views (item type, text context, model context) return the singleton itself. Subclasses must also
 * be TrackNode instances, because the lookup casts this, and must supply getSource.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractTrackNode2 implements Target, TrackModel {
    protected AbstractTrackNode2() {
        super();
    }

    protected final void finishInit() {
    }

    public TrackNode getTrackItem() {
        // The cast of this to TrackNode throws ClassCastException when a subclass is not a
        // TrackNode.
        return (TrackNode) TrackNodeType.INSTANCE.lookup((Context2) (TrackNode) this);
    }

    public TrackNodeType getTrackSupport() {
        return TrackNodeType.INSTANCE;
    }

    @Override
    public ItemType getItemType() {
        return this.getTrackSupport();
    }

    @Override
    public Target asTarget() {
        return this.getTrackItem();
    }

    @Override
    public TextContext asTextContext() {
        return this.getTrackSupport();
    }

    @Override
    public Context2 asContext2() {
        return this.getTrackItem();
    }

    @Override
    public TrackNode asGroup() {
        return this.getTrackItem();
    }

    @Override
    public ModelContext asModelContext() {
        return this.getTrackSupport();
    }

    @Override
    public Object clone() {
        return this.getTrackItem();
    }

    /** The clip source of the track view (WarpMode2), not the holder Target would give. */
    @Override
    public abstract ClipSource getSource();
}
