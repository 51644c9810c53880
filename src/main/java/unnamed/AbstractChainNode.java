/*
 * Gives ChainBuilder its shared node behaviour. Every type-info getter here returns the
 * ChainBuilderType singleton under a different interface type, and every as-view method returns
 * the node produced by asLayoutNode. getDocument and getDocumentRef both reach the document
 * through the superclass getDocumentNode, which the override below routes back through
 * getDocument.
 */
package unnamed;

import unnamed.facet.ListOwner;

import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractChainNode extends LayoutNodeBase implements ChainNodeMarker
{
    protected AbstractChainNode () {
        super ();
    }

    /**
     * Hook called from ChainBuilder.initFrom; it has no body here, so marking ready does nothing
     * at this level.
     */
    protected final void markReady () {
    }

    public ChainBuilder asLayoutNode () {
        // Casts this object to ChainBuilder before handing it to the singleton type's resolve, so
        // the call only succeeds when the instance is a ChainBuilder; the as-view overrides below
        // all reuse this result.
        return (ChainBuilder) ChainBuilderType.INSTANCE.resolve ((com.drarovan.ramona.core.CoreNode) (ChainBuilder) this);
    }

    public ChainBuilderType getFactory () {
        return ChainBuilderType.INSTANCE;
    }

    public LayoutDocument getDocument () {
        // Calls the superclass method directly because getDocumentNode is overridden below to call
        // this method; going through this.getDocumentNode would recurse.
        return (LayoutDocument) super.getDocumentNode ();
    }

    @Override
    public void validate () throws InvariantFailedException {
        super.validate ();
    }

    @Override
    public CodeGenPlugin getDocumentNode () {
        return this.getDocument ();
    }

    /**
     * Like the other type-info getters, returns the singleton factory under a narrower interface
     * type.
     */
    @Override
    public LayoutNodeType getTypeInfo () {
        return this.getFactory ();
    }

    @Override
    public LayoutNodeBase asNode () {
        return this.asLayoutNode ();
    }

    @Override
    public NodeType getTypeRef () {
        return this.getFactory ();
    }

    @Override
    public ClipSlotBase getDocumentRef () {
        return this.getDocument ();
    }

    @Override
    public com.drarovan.ramona.core.CoreNode asCoreNode () {
        return this.asLayoutNode ();
    }

    @Override
    public NodeSchema getSchema () {
        return this.getFactory ();
    }

    @Override
    public ListOwner asTrack () {
        return this.asLayoutNode ();
    }

    @Override
    public CellWidget getDeviceInfo () {
        return this.getFactory ();
    }

    @Override
    public AbstractTimelineBase asDevice () {
        return this.asLayoutNode ();
    }

    @Override
    public PeerBounds getSlotInfo () {
        return this.getFactory ();
    }

    @Override
    public EditorBounds asSlot () {
        return this.asLayoutNode ();
    }

    @Override
    public PeerInput getLinkInfo () {
        return this.getFactory ();
    }

    @Override
    public Component asLink () {
        return this.asLayoutNode ();
    }

    @Override
    public PeerTiming getPortInfo () {
        return this.getFactory ();
    }

    @Override
    public EditorDelegate asPort () {
        return this.asLayoutNode ();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup () {
        return this.asLayoutNode ();
    }

    @Override
    public GroupType getParamInfo () {
        return this.getFactory ();
    }

    /**
     * Returns the result of asLayoutNode instead of calling super.clone.
     */
    @Override
    public Object clone () {
        return this.asLayoutNode ();
    }
}
