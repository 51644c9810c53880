/*
 * Gives a timeline editor one stored editor model and a set of paired accessors. Each as-method
 * returns the editor itself, seen as one of the types it extends or implements. Each type accessor
 * returns the TimelineToolbarWidget singleton, the one descriptor that stands for this editor
 * under every one of those views. Callers use the pair that matches the view they hold, and no
 * state is shared beyond the model field.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;

/**
 * Core of the timeline editors, the instances that TimelineToolbarWidget describes.
 */
public abstract class EditorCore extends AbstractTimelineBase {

    protected EditorCore() {
    }

    /**
     * The model the editor edits (its editor model; subclasses narrow the type). Read as carried
     * state by TimelineEditorBase.getEditor().
     */
    private Object model;

    public Object getModel() {
        // The field is private, so subclasses can read it only through this method.
        return model;
    }

    // The object seen as its own type and as each type above it.

    public com.drarovan.flt.widget.core.timeline.EditorCore asEditorCore() {
        return this;
    }

    public Device2 contextType() {
        // The toolbar widget singleton serves as the type descriptor for every view in this class,
        // so each type accessor returns this same object.
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }

    public com.drarovan.ramona.core.Context2 asContext() {
        // Unlike the other views, this one is an explicit cast. It succeeds only for a subclass
        // that also implements Context2, and otherwise throws ClassCastException.
        return (com.drarovan.ramona.core.Context2) this;
    }

    public CellWidget timelineBaseType() {
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }

    public AbstractTimelineBase asTimelineBase() {
        return this;
    }

    public PeerBounds editorBoundsType() {
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }

    public EditorBounds asEditorBounds() {
        return this;
    }

    public PeerInput componentType() {
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }

    public Component asComponent() {
        return this;
    }

    public PeerTiming editorDelegateType() {
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }

    public EditorDelegate asEditorDelegate() {
        return this;
    }

    public com.drarovan.ramona.core.Group asGroup() {
        return this;
    }

    public Clip2 groupType() {
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }

    public Device2 getDeviceContext() {
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }

    public CellWidget getCellWidget() {
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }

    public PeerBounds getPeerBounds() {
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }

    public PeerInput getPeerInput() {
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }

    public PeerTiming getPeerTiming() {
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }

    public EditorDelegate getEditorDelegate() {
        // This returns the same object as asEditorDelegate, which is the editor itself.
        return this;
    }

    public Clip2 getClipPeer() {
        return com.drarovan.flt.widget.core.timeline.TimelineToolbarWidget.INSTANCE;
    }
}
