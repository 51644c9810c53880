package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;
import unnamed.AbstractDragInteraction;
import unnamed.Component;
import unnamed.DragGesture;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;

import java.util.Collection;

/**
 * Lane widget of note values, with selection, drawing and erasing.
 */
public abstract class NoteLaneWidget extends AbstractNoteTimeline {

    /** The timeline view whose notes the lane shows. */
    private unnamed.ClipTimelineView timelineView;
    /** Whether the lane owns the view (and drops it with itself). */
    private boolean ownsView;

    /** Binds the lane to the view, whose notes its timeline shows (set up as the piano roll's is). */
    protected void bindView(unnamed.ClipTimelineView view, boolean owner) {
        timelineView = view;
        ownsView = owner;
        setup(view, false);
    }

    public unnamed.ClipTimelineView getTimelineView() {
        return timelineView;
    }

    /** The track whose notes the lane shows: the timeline view it is bound to. */
    public Object getTrack() {
        return timelineView;
    }

    /**
     * Hands the notes between two times to a renderer, hit tester or collector; the walk over the
     * notes is the note timelines' (paintItems hands it to the track of the lane's view), over the
     * lanes that both the filter and the lane's own filter (its track's channel hiding) pass.
     */
    protected void renderNotes(unnamed.NoteSpec renderer, double from, double to, unnamed.LaneFilter filter,
            boolean select, boolean replace) {
        final unnamed.LaneFilter shown = getLaneFilter();
        paintItems(renderer, from, to, lane -> filter.accepts(lane) && shown.accepts(lane), select, replace);
    }

    /** The lanes whose notes the lane shows, as a stroke over its notes reads them. */
    @Override
    public unnamed.LaneFilter getLaneFilter() {
        return super.getLaneFilter();
    }

    /** Ends the set-up of a new lane. */
    protected void completeInit() {
        finishCreation();
    }

    public boolean isConstructed() {
        return isCreated();
    }


    /** Paints the lane's notes, drawn as active while the lane has the focus. */
    @Override
    protected void paintContent(GraphicsContext context, double minPos, double maxPos, LongRectangle bounds) {
        paintLayer(context, minPos, maxPos, bounds, isFocused());
    }

    protected void paintLayer(GraphicsContext context, double minPos, double maxPos, LongRectangle bounds, boolean active) {
    }

    protected abstract boolean allowsSelectionFor(InputModifiers modifiers);

    protected abstract boolean isInsideContent(double posX, double posY);

    public abstract DragGesture createGesture(double posX, double posY, InputModifiers modifiers, DoubleRectangle area, int increment);

    protected AbstractDragInteraction createDefaultInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double minPos, double maxPos, GraphicsContext ctx, LongRectangle bounds) {
        return null;
    }

    protected abstract AbstractDragInteraction createEraseInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double minPos, double maxPos, GraphicsContext ctx, LongRectangle bounds);

    protected abstract NamedConsumerWidget findDefaultTargetAt(double x, double y, InputModifiers modifiers);

    public abstract boolean isSameTrack(TrackBound bound);

    public abstract Collection findElementsIn(DoubleRectangle rect);

    /** The notes of the lane inside the rectangle: the elements found there. */
    @Override
    public Collection findNotesIn(DoubleRectangle rect) {
        return findElementsIn(rect);
    }

    protected void paintOverlay(GraphicsContext ctx, double minPos, double maxPos, LongRectangle bounds) {
    }

    protected abstract AbstractDragInteraction createSelectInteraction(MouseButton button, DoublePoint point, InputModifiers modifiers, double minPos, double maxPos, GraphicsContext ctx, LongRectangle bounds);

    public LongSize getMinimumSize() {
        return new LongSize(getWidth(), getHeight());
    }

    /** A lane is laid out at its minimum size. */
    @Override
    protected LongSize measure() {
        return getMinimumSize();
    }

    /**
     * The edit session of the lane's drawing edits; when an edit is committed the document's
     * velocity edit ends (one undo step) and the lane repaints; when it is reverted the document's
     * velocity edit gives the notes back the velocities they had.
     */
    private final unnamed.EditSession editSession = new unnamed.EditSession();

    {
        editSession.addContentListener(event -> {
            getTimelineView().getDocument().finishEditing();
            repaint();
        });
        editSession.addRevertListener(event -> getTimelineView().getDocument().cancelEditing());
    }

    public unnamed.EditSession getEditSession() {
        return editSession;
    }

    /** The lane's vertical extent in pixels, from its top to its height: the span a value is picked in. */
    public com.drarovan.base.geom.ValueRange getValueRange() {
        return new com.drarovan.base.geom.ValueRange(0.0, getHeight());
    }

    /** The height of the lane's content area, in pixels: the span a velocity drag maps onto 0..1. */
    public long getContentHeight() {
        return getContentBounds().getHeight();
    }
}
