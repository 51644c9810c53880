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
 * Core widget of the timeline editors.
 */
public abstract class CoreWidget extends AbstractTimelineBase {

    protected CoreWidget() {
    }

    // The object seen as its own type and as each type above it.

    public PeerTiming getPeerLabel() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public Clip2 getPeerColors() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public AbstractTimelineBase getDataView() {
        return this;
    }

    public EditorBounds getNoteView() {
        return this;
    }

    public Component getBindingView() {
        return this;
    }

    public EditorDelegate getHandleView() {
        return this;
    }

    public com.drarovan.ramona.core.Group getCoreView() {
        return this;
    }

    public Clip2 getDisplayContext() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public PeerTiming getRangeContext() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public PeerInput getGridContext() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public PeerBounds getSelection() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public CellWidget getTimeline() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public Device2 getRuntime() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }

    public com.drarovan.ramona.core.Context2 getCore2() {
        return (com.drarovan.ramona.core.Context2) this;
    }

    public CellWidget getPeerState() {
        return com.drarovan.flt.widget.core.timeline.ToolbarWidget.INSTANCE;
    }
}
