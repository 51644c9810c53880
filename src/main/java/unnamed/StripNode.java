package unnamed;

/**
 * Channel strip node, the instances that StripDescriptor describes.
 */
public abstract class StripNode extends AbstractTimelineBase {

    protected StripNode() {
    }

    // The object seen as its own type and as each type above it.

    public StripNode asStrip() {
        return this;
    }

    public CellWidget getOwner() {
        return StripDescriptor.INSTANCE;
    }

    public AbstractTimelineBase asTrackNode() {
        return this;
    }

    public PeerBounds getFirstChild() {
        return StripDescriptor.INSTANCE;
    }

    public EditorBounds asMixer() {
        return this;
    }

    public PeerInput getInfo() {
        return StripDescriptor.INSTANCE;
    }

    public PeerTiming getSettings() {
        return StripDescriptor.INSTANCE;
    }

    public EditorDelegate asStripNode() {
        return this;
    }

    public com.drarovan.ramona.core.Group asDevice() {
        return this;
    }

    public Clip2 getMeta() {
        return StripDescriptor.INSTANCE;
    }
}
