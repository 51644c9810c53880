/*
 * Answers the TimelineViewHost view queries in pairs over a long chain of timeline types, from
 * automation lanes and note timelines to editor bounds and groups. Each "...Type" method returns
 * the singleton descriptor AudioTransposeExpressionSequenceWidget.INSTANCE through getMode. Each
 * "as..." method returns getView(), which casts this to ClipTimeline and then through that
 * descriptor's cast. getKind gives the same descriptor typed as Object, and clone returns the
 * view.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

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
import unnamed.TimelineViewHost;

public abstract class TimelineViewBase extends AutomationLaneWidget implements TimelineViewHost {
    protected TimelineViewBase() {
    }

    protected final void lockGrid() {
    }

    // Resolves this object through the shared type descriptor.
    public ClipTimeline getView() {
        // The direct cast to ClipTimeline comes first, so a subclass that is not one throws
        // ClassCastException before the descriptor is consulted.
        return (ClipTimeline) AudioTransposeExpressionSequenceWidget.INSTANCE.cast((Context2) (ClipTimeline) this);
    }

    /** The kind of the view: the type descriptor its instances share. */
    public Object getKind() {
        // The same object as getMode() returns, widened to Object.
        return getMode();
    }

    public AudioTransposeExpressionSequenceWidget getMode() {
        return AudioTransposeExpressionSequenceWidget.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public PositionBase automationLaneWidgetType() {
        return this.getMode();
    }

    @Override
    public AutomationLaneWidget asAutomationLaneWidget() {
        // Each "as..." answer is the same ClipTimeline view. These methods compile only while
        // ClipTimeline is a subtype of the declared return type.
        return this.getView();
    }

    @Override
    public Device2 contextType() {
        return this.getMode();
    }

    @Override
    public Context2 asContext() {
        return this.getView();
    }

    @Override
    public ValueSource timelineContentWidgetType() {
        return this.getMode();
    }

    @Override
    public TimelineContentWidget asTimelineContentWidget() {
        return this.getView();
    }

    @Override
    public AudioNoteSequenceWidget noteTimelineEditorType() {
        return this.getMode();
    }

    @Override
    public TimelineLaneCore asNoteTimelineEditor() {
        // The return type is TimelineLaneCore, not a type named after the method. Callers receive
        // it from the same view as every other "as..." method.
        return this.getView();
    }

    @Override
    public ClipPanelWidget noteDeleterType() {
        return this.getMode();
    }

    @Override
    public NoteDeleter asNoteDeleter() {
        // The note-deleter view is the same ClipTimeline object, so deleting through it acts on
        // this widget.
        return this.getView();
    }

    @Override
    public ParameterWidgetBase abstractNoteTimelineType() {
        return this.getMode();
    }

    @Override
    public AbstractNoteTimeline asAbstractNoteTimeline() {
        return this.getView();
    }

    @Override
    public NoteOrClipSequenceWidget clipContextType() {
        return this.getMode();
    }

    @Override
    public ClipContext asClipContext() {
        // The clip-context view is again the same ClipTimeline object as every other view.
        return this.getView();
    }

    @Override
    public ValueEventSequenceWidgetType automationLaneBaseType() {
        return this.getMode();
    }

    @Override
    public AutomationLaneBase asAutomationLaneBase() {
        return this.getView();
    }

    @Override
    public AbstractTimelineWidget4Type abstractTimelineWidget4Type() {
        return this.getMode();
    }

    @Override
    public AbstractTimelineWidget4 asAbstractTimelineWidget4() {
        return this.getView();
    }

    @Override
    public MeterWidget timelineWidget2Type() {
        return this.getMode();
    }

    @Override
    public TimelineWidget2 asTimelineWidget2() {
        return this.getView();
    }

    @Override
    public CellWidget timelineBaseType() {
        return this.getMode();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return this.getView();
    }

    @Override
    public PeerBounds editorBoundsType() {
        return this.getMode();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return this.getView();
    }

    @Override
    public PeerInput componentType() {
        return this.getMode();
    }

    @Override
    public Component asComponent() {
        return this.getView();
    }

    @Override
    public PeerTiming editorDelegateType() {
        return this.getMode();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return this.getView();
    }

    @Override
    public Group asGroup() {
        // The group view has no matching type query in this pair. groupType below still returns
        // the shared descriptor.
        return this.getView();
    }

    @Override
    public Clip2 groupType() {
        return this.getMode();
    }

    @Override
    public Object clone() {
        // clone returns getView(), not a new copy made here.
        return this.getView();
    }
}
