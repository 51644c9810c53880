/*
 * Implements TypedElement's many accessors by pointing each one at one of two sources: the shared
 * TypeFactory.INSTANCE singleton, or the view that the factory builds around this object. Type
 * source, text context, padding, selection, root, channel, cell, bounds, input, peer timing and
 * clip return the factory. Holder, context, action, command, track, layout, timeline, editor
 * bounds, component, delegate, group and clone return the view. The class keeps no state of its
 * own, so every answer is worked out again on each call.
 */
package unnamed;

import com.drarovan.ramona.core.Channel;
import com.drarovan.ramona.core.InvariantFailedException;
import unnamed.facet.Bounds;
import unnamed.facet.Cell;
import unnamed.facet.Clip;
import unnamed.facet.Padding;
import unnamed.facet.Selection;

public abstract class AbstractTypedBase extends Holder implements TypedElement
{
    protected AbstractTypedBase()
    {
    }


    /**
     * Empty set-up hook, final so subclasses cannot replace it.
     */
    protected final void initializeTyped()
    {
    }


    public TypedView getTypedView()
    {
        // Casts this to TypedView before handing it to the factory, so a concrete subclass must
        // also implement TypedView or the call fails with ClassCastException; the factory is asked
        // again on every call, and its result is cast back to TypedView.
        return (TypedView) TypeFactory.INSTANCE.create((com.drarovan.ramona.core.Context2) (TypedView) this);
    }


    public TypeFactory getTypeFactory()
    {
        return TypeFactory.INSTANCE;
    }


    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        // Adds no checks of its own, so only the inherited invariants are checked.
        super.checkInvariants();
    }


    @Override
    public TypeSource getTypeSource()
    {
        return this.getTypeFactory();
    }


    @Override
    public Holder getHolder()
    {
        return this.getTypedView();
    }


    @Override
    public TextContext getTextContext()
    {
        return this.getTypeFactory();
    }


    @Override
    public com.drarovan.ramona.core.Context2 getContext()
    {
        return this.getTypedView();
    }


    @Override
    public Padding getPadding()
    {
        return this.getTypeFactory();
    }


    @Override
    public Action getAction()
    {
        return this.getTypedView();
    }


    @Override
    public Selection getSelection()
    {
        return this.getTypeFactory();
    }


    @Override
    public Command getCommand()
    {
        return this.getTypedView();
    }


    @Override
    public Root getRoot()
    {
        return this.getTypeFactory();
    }


    @Override
    public TrackElement getTrack()
    {
        return this.getTypedView();
    }


    @Override
    public Channel getChannel()
    {
        return this.getTypeFactory();
    }


    @Override
    public LayoutElement getLayout()
    {
        return this.getTypedView();
    }


    @Override
    public Cell getCell()
    {
        return this.getTypeFactory();
    }


    @Override
    public Timeline getTimeline()
    {
        return this.getTypedView();
    }


    @Override
    public Bounds getBounds()
    {
        return this.getTypeFactory();
    }


    @Override
    public TypedView getEditorBounds()
    {
        return this.getTypedView();
    }


    @Override
    public Input getInput()
    {
        return this.getTypeFactory();
    }


    @Override
    public ComponentElement getComponent()
    {
        return this.getTypedView();
    }


    @Override
    public PeerTiming getPeerTiming()
    {
        return this.getTypeFactory();
    }


    @Override
    public Delegate getDelegate()
    {
        return this.getTypedView();
    }


    @Override
    public com.drarovan.ramona.core.Group getGroup()
    {
        return this.getTypedView();
    }


    @Override
    public Clip getClip()
    {
        return this.getTypeFactory();
    }


    @Override
    public Object clone()
    {
        return this.getTypedView();
    }
}
