/*
 * Base for a timeline node that keeps an enabled flag and tells that node's listeners when it
 * changes. Listener sets live in one static map keyed by node. The map is created on the first
 * addValueListener call, and a node's entry is dropped when its last listener is removed or the
 * node is disposed. applyEnabled stores the new flag, runs the onEnabledChanged hook with the old
 * value, and then fires a value-changed event through the node's ChangeSupport, if it has one. The
 * remaining getters answer peer-side queries with ClipHeaderWidget.INSTANCE and editor-side
 * queries with the result of asCoreObject.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.ChangeSupport;
import unnamed.Clip2;
import unnamed.ClipTrack;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.Assertions2;
import unnamed.NodeOwner;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;
import unnamed.TimelineContext;
import unnamed.ValueChangeListener;

public abstract class AbstractTimelineNode extends ClipContext implements NodeOwner {
    // change listeners per node, created on first registration
    private static HashMap listeners;
    /**
     * Starts false, as the constructor sets it, until applyEnabled changes it.
     */
    protected boolean enabled;

    protected AbstractTimelineNode() {
        this.enabled = false;
    }

    protected final void finishInit() {
    }

    @Override
    public void dispose() {
        assert Assertions2.isCodeGenEnabled(!this.isDisposed());

        // The entry is removed before super.dispose, so no listener stays registered for a
        // disposed node. The assertion above makes a second dispose fail when assertions are on.
        if (listeners != null) {
            listeners.remove(this);
        }

        super.dispose();
    }

    public ClipLaneWidget asCoreObject() {
        // Casts this node to ClipLaneWidget before handing it to castOwner, so a node that is not
        // a ClipLaneWidget throws ClassCastException here.
        return (ClipLaneWidget)ClipHeaderWidget.INSTANCE
            .castOwner((com.drarovan.ramona.core.Context2)((ClipLaneWidget)this));
    }

    public ClipHeaderWidget getNodeType() {
        return ClipHeaderWidget.INSTANCE;
    }

    public ClipTrack getOwnerTree() {
        // super is required here: getTimelineContext below is overridden to call this method, so
        // calling the unqualified getter would recurse without end.
        return (ClipTrack)super.getTimelineContext();
    }

    public com.drarovan.ramona.core.PropertyRef getChangeSource() {
        assert Assertions2.isCodeGenEnabled(this.isInitialized());

        // Pairs this node with the node type's bottom-border property; every event fired by
        // applyEnabled carries this as its source.
        return new com.drarovan.ramona.core.PropertyRef(this, this.getNodeType().getBottomBorderProperty());
    }

    public boolean isEnabled() {
        assert Assertions2.isCodeGenEnabled(this.isInitialized());

        return this.enabled;
    }

    public void setEnabled(final boolean enabled) {
        assert this.isInitialized();

        this.applyEnabled(enabled);
    }

    protected void applyEnabled(final boolean enabled) {
        assert this.isInitialized();

        // Setting the value it already has does nothing, so duplicate sets fire no hook and no
        // event.
        if (enabled != this.enabled) {
            // The old value is kept before the assignment because both the hook and the event need
            // it.
            final boolean b = this.enabled;
            this.enabled = enabled;
            // The hook runs before the listeners, so listeners see any state the hook has changed.
            this.onEnabledChanged(b);
            if (listeners != null) {
                final ChangeSupport support = (ChangeSupport)listeners.get(this);
                if (support != null) {
                    // The arguments are new value first, then old value; for example, enabling a
                    // disabled node passes true, false.
                    support.fireValueChanged(this.getChangeSource(), enabled, b);
                }
            }
        }

    }

    /**
     * Receives the previous value; the current one is already in this.enabled.
     */
    protected void onEnabledChanged(final boolean b) {
        assert Assertions2.isCodeGenEnabled(this.isInitialized());

    }

    public void addValueListener(final ValueChangeListener listener) {
        assert Assertions2.isCodeGenEnabled(listener != null);

        assert Assertions2.isCodeGenEnabled(this.isInitialized());

        assert Assertions2.isCodeGenEnabled(!this.isDisposed());

        if (listeners == null) {
            listeners = new HashMap();
        }

        ChangeSupport support = (ChangeSupport)listeners.get(this);
        // A node gets exactly one ChangeSupport, created the first time a listener is added.
        if (support == null) {
            support = new ChangeSupport();
            listeners.put(this, support);
        }

        support.addListener(listener);
    }

    public void removeValueListener(final ValueChangeListener listener) {
        assert Assertions2.isCodeGenEnabled(this.isInitialized());

        assert Assertions2.isCodeGenEnabled(listeners != null);

        // The check repeats the assertion above so that nothing fails when assertions are off and
        // no listener was ever added.
        if (listeners != null) {
            final ChangeSupport support = (ChangeSupport)listeners.get(this);
            if (support != null) {
                support.removeListener(listener);
                // An empty ChangeSupport is dropped so the map stops holding this node; a later
                // addValueListener creates a new one.
                if (support.getListenerCount() == 0) {
                    listeners.remove(this);
                }
            }
        }

    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    @Override
    public NoteOrClipSequenceWidget getPeerLayout() {
        return this.getNodeType();
    }

    @Override
    public ClipContext getEditorLayout() {
        return this.asCoreObject();
    }

    @Override
    public Device2 getPeerContext() {
        return this.getNodeType();
    }

    @Override
    public TimelineContext getTimelineContext() {
        return (TimelineContext) this.getOwnerTree();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getEditorContext() {
        return this.asCoreObject();
    }

    @Override
    public ValueEventSequenceWidgetType getPeerPainter() {
        return this.getNodeType();
    }

    @Override
    public AutomationLaneBase getEditorPainter() {
        return this.asCoreObject();
    }

    @Override
    public AbstractTimelineWidgetType getPeerModel() {
        return this.getNodeType();
    }

    @Override
    public AbstractTimelineWidget4 getEditorModel() {
        return this.asCoreObject();
    }

    @Override
    public TimelineWidgetType getPeerHandler() {
        return this.getNodeType();
    }

    @Override
    public TimelineWidget2 getEditorHandler() {
        return this.asCoreObject();
    }

    @Override
    public CellWidget getPeerState() {
        return this.getNodeType();
    }

    @Override
    public AbstractTimelineBase getEditorState() {
        return this.asCoreObject();
    }

    @Override
    public PeerBounds getPeerBounds() {
        return this.getNodeType();
    }

    @Override
    public EditorBounds getEditorBounds() {
        return this.asCoreObject();
    }

    @Override
    public PeerInput getPeerStyle() {
        return this.getNodeType();
    }

    @Override
    public Component getComponent() {
        return this.asCoreObject();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return this.getNodeType();
    }

    @Override
    public EditorDelegate getEditorTiming() {
        return this.asCoreObject();
    }

    @Override
    public com.drarovan.ramona.core.Group getEditorTheme() {
        return this.asCoreObject();
    }

    @Override
    public Clip2 getPeerColors() {
        return this.getNodeType();
    }

    @Override
    public Object clone() {
        return this.asCoreObject();
    }
}
