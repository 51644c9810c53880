/*
 * Base for a pitched-matrix note node. It answers every peer query with
 * PitchedMatrixNoteSequenceWidget.INSTANCE and every editor query with itself, cast through
 * updateStrokeWidth. It has no fields. Each getter is a one-line delegation, so changing what a
 * role resolves to means changing getNodeType or updateStrokeWidth.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.InvariantFailedException;

import unnamed.AbstractTimelineBase;
import unnamed.CellWidget;
import unnamed.Clip2;
import unnamed.Component;
import unnamed.Device2;
import unnamed.EditorBounds;
import unnamed.EditorDelegate;
import unnamed.NodeHost;
import unnamed.PeerBounds;
import unnamed.PeerInput;
import unnamed.PeerTiming;

public abstract class AbstractTimelineWidgetNode extends NoteTimelineWidget implements NodeHost {
    protected AbstractTimelineWidgetNode() {
    }

    protected final void getEffectiveHeight() {
    }

    public PitchedMatrixNoteNode updateStrokeWidth() {
        // Does no stroke work. It casts this node to PitchedMatrixNoteNode and passes it through
        // castOwner, so a node of any other class throws ClassCastException.
        return (PitchedMatrixNoteNode)PitchedMatrixNoteSequenceWidget.INSTANCE
            .castOwner((com.drarovan.ramona.core.Context2)((PitchedMatrixNoteNode)this));
    }

    public PitchedMatrixNoteSequenceWidget getNodeType() {
        // This shared instance is the object every peer getter below hands out.
        return PitchedMatrixNoteSequenceWidget.INSTANCE;
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    @Override
    public PeerDelegate getPeerDelegate() {
        return this.getNodeType();
    }

    @Override
    public NoteTimelineWidget getEditorDelegate() {
        return this.updateStrokeWidth();
    }

    @Override
    public Device2 getPeerContext() {
        return this.getNodeType();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getEditorContext() {
        return this.updateStrokeWidth();
    }

    @Override
    public ParameterWidgetBase getPeerView() {
        return this.getNodeType();
    }

    @Override
    public AbstractNoteTimeline getParentPanel() {
        return this.updateStrokeWidth();
    }

    @Override
    public NoteOrClipSequenceWidget getPeerLayout() {
        return this.getNodeType();
    }

    @Override
    public ClipContext getEditorLayout() {
        return this.updateStrokeWidth();
    }

    @Override
    public ValueEventSequenceWidgetType getPeerPainter() {
        return this.getNodeType();
    }

    @Override
    public AutomationLaneBase getEditorPainter() {
        return this.updateStrokeWidth();
    }

    @Override
    public AbstractTimelineWidgetType getPeerModel() {
        return this.getNodeType();
    }

    @Override
    public AbstractTimelineWidget4 getEditorModel() {
        return this.updateStrokeWidth();
    }

    @Override
    public TimelineWidgetType getPeerHandler() {
        return this.getNodeType();
    }

    @Override
    public TimelineWidget2 getEditorHandler() {
        return this.updateStrokeWidth();
    }

    @Override
    public CellWidget getPeerState() {
        return this.getNodeType();
    }

    @Override
    public AbstractTimelineBase getEditorState() {
        return this.updateStrokeWidth();
    }

    @Override
    public PeerBounds getPeerBounds() {
        return this.getNodeType();
    }

    @Override
    public EditorBounds getEditorBounds() {
        return this.updateStrokeWidth();
    }

    @Override
    public PeerInput getPeerStyle() {
        return this.getNodeType();
    }

    @Override
    public Component getComponent() {
        return this.updateStrokeWidth();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return this.getNodeType();
    }

    @Override
    public EditorDelegate getEditorTiming() {
        return this.updateStrokeWidth();
    }

    @Override
    public com.drarovan.ramona.core.Group getEditorTheme() {
        return this.updateStrokeWidth();
    }

    @Override
    public Clip2 getPeerColors() {
        return this.getNodeType();
    }

    @Override
    public Object clone() {
        return this.updateStrokeWidth();
    }
}
