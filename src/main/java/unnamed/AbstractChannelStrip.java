/*
 * Presents a channel strip under its many base-type views. Every accessor that returns a
 * descriptor type hands back the ChannelStripDescriptor.INSTANCE singleton, and every as-view
 * override returns asMixerChannel, so the descriptor and the cast are each decided in one place.
 */
package unnamed;

import com.drarovan.ramona.core.EditorComponent;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractChannelStrip extends StripNode implements ChannelStripAccess {

    protected AbstractChannelStrip() {
    }

    protected final void resetLinks() {
    }

    public ChannelStrip asMixerChannel() {
        // Casts this to ChannelStrip before handing it to the descriptor's cast, so a concrete
        // subclass that does not implement ChannelStrip fails here with a ClassCastException.
        return (ChannelStrip) ChannelStripDescriptor.INSTANCE.cast((com.drarovan.ramona.core.Atom) (ChannelStrip) this);
    }

    public ChannelStripDescriptor getMixerDescriptor() {
        return ChannelStripDescriptor.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        // Adds no checks beyond those of StripNode.
        super.checkInvariants();
    }

    @Override
    public StripDescriptor getStripLayout() {
        return getMixerDescriptor();
    }

    @Override
    public StripNode asStrip() {
        return asMixerChannel();
    }

    @Override
    public ObjectDescriptor getLayout() {
        return getMixerDescriptor();
    }

    @Override
    public com.drarovan.ramona.core.Atom asCollection() {
        return asMixerChannel();
    }

    @Override
    public CellWidget getOwner() {
        return getMixerDescriptor();
    }

    @Override
    public AbstractTimelineBase asTrackNode() {
        return asMixerChannel();
    }

    @Override
    public PeerBounds getFirstChild() {
        return getMixerDescriptor();
    }

    @Override
    public EditorBounds asMixer() {
        return asMixerChannel();
    }

    @Override
    public PeerInput getInfo() {
        return getMixerDescriptor();
    }

    @Override
    public EditorComponent asChannel() {
        return asMixerChannel();
    }

    @Override
    public PeerTiming getSettings() {
        return getMixerDescriptor();
    }

    @Override
    public EditorDelegate asStripNode() {
        return asMixerChannel();
    }

    @Override
    public com.drarovan.ramona.core.Group asDevice() {
        return asMixerChannel();
    }

    @Override
    public Clip2 getMeta() {
        return getMixerDescriptor();
    }

    @Override
    public Object clone() {
        // clone delegates to asMixerChannel and does not call super.clone, so no new object is
        // constructed here.
        AbstractChannelStrip context = this;
        return context.asMixerChannel();
    }
}
