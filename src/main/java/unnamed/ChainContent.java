package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.master.device.DeviceChain;
import com.drarovan.ramona.core.Context2;

/**
 * The device chain of a note target as the content that device edits go into: its end is the
 * place where new devices are put.
 */
public class ChainContent {

    private final MidiNoteTarget target;

    public ChainContent(final MidiNoteTarget target) {
        this.target = target;
    }

    /** The end of the target's chain, as the domain that edits at the end go to. */
    public DomainAware getEndPosition() {
        final ParamSet chain = this.target.getParams();
        return new Position(this.target, chain, chain != null ? chain.size() : 0);
    }

    /**
     * A place in the device chain of a note target, seen as the target's domain: edits go to its
     * chain, and its resolver answers the insertion point at the place.
     */
    public static final class Position implements DomainAware {
        private final MidiNoteTarget target;
        private ParamSet editTarget;
        private final int index;

        Position(final MidiNoteTarget target, final ParamSet editTarget, final int index) {
            this.target = target;
            this.editTarget = editTarget;
            this.index = index;
        }

        /** Resolves to the insertion point at this place in the chain edits go to. */
        @Override
        public ValueResolver getResolver() {
            return (ChainResolver) (host, create) -> {
                final ParamSet chain = host.getEditTarget();
                if (chain == null) {
                    return null;
                }
                final int at = host == this ? Math.min(this.index, chain.size()) : chain.size();
                return new DeviceChainInsertionPoint(chain, at, host);
            };
        }

        @Override
        public ParamSet getEditTarget() {
            return this.editTarget;
        }

        @Override
        public void setEditTarget(final ParamSet target) {
            this.editTarget = target;
        }

        /** The device selected in the chain edits go to, when that chain keeps a selection. */
        @Override
        public TrackContainer getSelectedDevice() {
            if (this.editTarget instanceof DeviceChain) {
                final Object device = ((DeviceChain) this.editTarget).getSelection().getSelectedDevice();
                return device instanceof TrackContainer ? (TrackContainer) device : null;
            }
            return null;
        }

        @Override
        public ProjectDocument getDocument() {
            return this.target.getProjectDocument();
        }

        @Override
        public TypedNode getNode() {
            return this.target.lookup(TypedNode.class);
        }

        @Override
        public Context2 getRootObject() {
            return this.target;
        }

        /** The place plays when its note target does. */
        @Override
        public boolean isPlaying() {
            return this.target instanceof ClipItem && ((ClipItem) this.target).isPlaying();
        }

        /** The index of the place in the chain. */
        @Override
        public double getPosition() {
            return this.index;
        }

        /** The place at the given index of the same chain. */
        @Override
        public Object copyAt(final double position, final int lane, final boolean enabled) {
            return new Position(this.target, this.editTarget, (int) position);
        }
    }
}
