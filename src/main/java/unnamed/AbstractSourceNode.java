/*
 * Base for modulatable source widgets that spreads one object over many interfaces through three
 * kinds of return. Type-level views such as factory, type info, default cell, bounds, input,
 * timing and context return the shared DecimalParameterWidget.INSTANCE. Widget-level views such as
 * asWidget, renderer, timeline, component, delegate and group return this object wrapped through
 * that singleton as a SourceRootNode. State views, meaning getStateNode and getBinding, return the
 * superclass state node cast to SourceStateNode.
 */
package unnamed;

import unnamed.facet.Factory;

import unnamed.facet.Binding;

import unnamed.render.TimelineClipRenderer;

import unnamed.descriptor.TypeInfo;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractSourceNode extends ModulatableWidget implements SourceOwner {
    protected AbstractSourceNode() {
    }

    protected final void resetSource() {
    }

    public SourceRootNode getSourceRoot() {
        // The cast assumes DecimalParameterWidget wraps to a SourceRootNode. Every widget-level
        // getter and clone depend on this.
        return (SourceRootNode)DecimalParameterWidget.INSTANCE.wrap((Context2)this);
    }

    public DecimalParameterWidget getSourceKind() {
        return DecimalParameterWidget.INSTANCE;
    }

    /**
     * Reads the superclass state node directly, so the getStateNode override below calls this
     * without recursing. A state node of another class fails the cast.
     */
    public SourceStateNode getSourceState2() {
        return (SourceStateNode)super.getStateNode();
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    @Override
    public StateNode getStateNode() {
        return getSourceState2();
    }

    @Override
    public Factory getFactory() {
        return getSourceKind();
    }

    @Override
    public ModulatableWidget asWidget() {
        return getSourceRoot();
    }

    @Override
    public Device2 getInfo() {
        return getSourceKind();
    }

    @Override
    public Binding getBinding() {
        return getSourceState2();
    }

    @Override
    public Context2 getCoreObject() {
        return getSourceRoot();
    }

    @Override
    public TypeInfo getTypeInfo() {
        return getSourceKind();
    }

    @Override
    public TimelineClipRenderer getRenderer() {
        return getSourceRoot();
    }

    @Override
    public CellWidget getDefaultCell() {
        return getSourceKind();
    }

    @Override
    public AbstractTimelineBase getTimeline() {
        return getSourceRoot();
    }

    @Override
    public PeerBounds getPeerBounds() {
        return getSourceKind();
    }

    @Override
    public EditorBounds getEditorBounds() {
        return getSourceRoot();
    }

    @Override
    public PeerInput getPeerInput() {
        return getSourceKind();
    }

    @Override
    public Component getComponent() {
        return getSourceRoot();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return getSourceKind();
    }

    @Override
    public EditorDelegate getEditorDelegate() {
        return getSourceRoot();
    }

    @Override
    public Group getGroup() {
        return getSourceRoot();
    }

    @Override
    public Clip2 getContext() {
        return getSourceKind();
    }

    /**
     * Returns the wrapped source root rather than a copy.
     */
    @Override
    public Object clone() {
        return getSourceRoot();
    }
}
