/*
 * An abstract container that is active exactly while it has at least one child. It registers
 * itself with a Project when that project becomes its parent. Registration is skipped when the
 * project is closing, when the container has no enclosing track, or when that track is pending
 * removal. Subclasses supply the descriptor and the sources: getInputSource with a project uses
 * createFor, and with a track and channel selector uses createTarget.
 */
package unnamed;

public abstract class TrackInputBase extends AbstractContainer2
{

    protected TrackInputBase()
    {
    }

    protected final void setName(String name)
    {
        // Initialises the container with the name, then finishes initialisation, in that order.
        super.initContainer(name);
        finishInit();
    }

    public TrackInputBase self()
    {
        return this;
    }

    public abstract TrackAction getDescriptor();

    @Override
    public void doInsertChild(TreeItem child, int index)
    {
        // With assertions on, an inserted child must sit inside a ProjectDocument and must not
        // already be a child. It must not belong to a track pending removal, and it must share
        // this container's owner document when this container has one.
        if(!assertionsDisabled && !Asserts.check(child.findAncestor(com.drarovan.flt.document.core.iface.ProjectDocument.class) != null))
            throw new AssertionError();
        if(!assertionsDisabled && !Asserts.checkWithMessage(indexOfChild((HandlerMarker2)child) == -1, "Source added twice to input bus"))
            throw new AssertionError();
        if(!assertionsDisabled && !Asserts.checkState(child.findAncestor(Track2.class) == null || !((Track2)child.findAncestor(Track2.class)).isPendingRemoval()))
            throw new AssertionError();
        if(!assertionsDisabled && !Asserts.checkConsistency(getOwnerDocument() != null ? child.getOwnerDocument() == getOwnerDocument() : true))
        {
            throw new AssertionError();
        } else
        {
            super.doInsertChild(child, index);
            // Activity is recomputed from the child count after each insert and removal: the first
            // insert activates, and removing the last child deactivates.
            setActiveInternal(getChildCount() > 0);
            return;
        }
    }

    @Override
    protected void doRemoveChild(TreeItem child, int index)
    {
        super.doRemoveChild(child, index);
        setActiveInternal(getChildCount() > 0);
    }

    @Override
    protected void onParentSet(com.drarovan.ramona.core.Group parent)
    {
        super.onParentSet(parent);
        // Only a Project parent triggers registration; any other parent gets just the base
        // handling.
        if(parent instanceof Project)
            attachTo((Project)parent);
    }

    protected void attachTo(Project prj)
    {
        if(!assertionsDisabled && !Asserts.check(isPartOf(prj)))
            throw new AssertionError();
        if(prj.isClosing())
            return;
        // canAttach is false without an enclosing track, so an input with no track never
        // registers.
        if(!canAttach())
            return;
        Track2 track = (Track2)findAncestor(Track2.class);
        if(track != null && track.isPendingRemoval())
        {
            return;
        } else
        {
            prj.addInput(this);
            return;
        }
    }

    protected boolean canAttach()
    {
        Track2 track = (Track2)findAncestor(Track2.class);
        // No enclosing track gives false; otherwise the result is whether the track is not pending
        // removal.
        return track != null ? !track.isPendingRemoval() : false;
    }

    public abstract TrackInputSource createTarget(Track2 track, ChannelSelector selector);

    public abstract TrackInputSource createFor(Project prj);

    public abstract SourceDescriptor getSource();

    @Override
    public InputSource getInputSource(Project prj)
    {
        return createFor(prj);
    }

    @Override
    public InputSource getInputSource(Track2 caller, ChannelSelector selector)
    {
        return createTarget(caller, selector);
    }

    static final boolean assertionsDisabled = !TrackInputBase.class.desiredAssertionStatus();

    /**
     * Whether the input stands for no track of the project: it has no enclosing track, so it
     * takes no part in the device graph's connections.
     */
    public boolean isVirtual()
    {
        return findAncestor(Track2.class) == null;
    }

}
