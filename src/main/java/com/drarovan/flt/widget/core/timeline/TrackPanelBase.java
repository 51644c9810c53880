/*
 * Padded box for a track panel that answers the TrackPanelHost view queries in pairs. Each "as..."
 * method returns getOwnerPanel(), which subclasses supply. Each "...Type" method returns
 * getHeader(), which here throws IllegalStateException. Every type query therefore fails unless a
 * subclass overrides getHeader, while the view queries work as soon as getOwnerPanel does. clone
 * returns the owner panel.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.EditorStyle;
import unnamed.PaddedBox;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerLayout;
import unnamed.PeerStyle;
import unnamed.PeerTiming;
import unnamed.TrackPanelHost;

public abstract class TrackPanelBase extends PaddedBox implements TrackPanelHost {
    protected TrackPanelBase() {
    }

    protected final void lockTrack() {
    }

    /**
     * The returned panel is the object behind every "as..." method. AbstractTimelineWidget2 must
     * be a subtype of each of their declared return types for these to compile.
     */
    public abstract AbstractTimelineWidget2 getOwnerPanel();

    // An abstract type has no type descriptor of its own.
    public NoteLaneControlWidgetType getHeader() {
        // All seven type queries route through this method, so overriding it alone makes every one
        // of them answer.
        throw new IllegalStateException();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public PeerLayout paddedBoxType() {
        return this.getHeader();
    }

    @Override
    public PaddedBox asPaddedBox() {
        // The padded-box view is the owner panel, not this box itself.
        return this.getOwnerPanel();
    }

    @Override
    public Device2 contextType() {
        return this.getHeader();
    }

    @Override
    public Context2 asContext() {
        return this.getOwnerPanel();
    }

    @Override
    public PeerStyle editorStyleType() {
        return this.getHeader();
    }

    @Override
    public EditorStyle asEditorStyle() {
        return this.getOwnerPanel();
    }

    @Override
    public PeerBounds editorBoundsType() {
        return this.getHeader();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return this.getOwnerPanel();
    }

    @Override
    public PeerInput componentType() {
        return this.getHeader();
    }

    @Override
    public Component asComponent() {
        return this.getOwnerPanel();
    }

    @Override
    public PeerTiming editorDelegateType() {
        return this.getHeader();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return this.getOwnerPanel();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return this.getOwnerPanel();
    }

    @Override
    public Clip2 groupType() {
        return this.getHeader();
    }

    @Override
    public Object clone() {
        // clone returns the owner panel, not a copy of this box.
        return this.getOwnerPanel();
    }
}
