/*
 * Pencil draw action that turns a drag into a loop on the timeline widget's sequence: applyRange
 * starts the loop at a point and drawRange ends it, both through the sequence cast to LoopDrawer.
 * Both do nothing unless snap is true. The timeline context and the owner resolve to the same
 * SequenceTimelineWidgetBase, and only the secondary hint carries text.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.SequenceTimelineWidgetBase;

import unnamed.AppContext;
import unnamed.Component;
import unnamed.InputModifiers;
import unnamed.LoopDrawer;

public class PencilDrawLoopDragAction extends BaseDrawDragAction {

    public PencilDrawLoopDragAction(final double mouseDownEventTime) {
        super(mouseDownEventTime);
    }

    @Override
    public String getSecondaryHint(final double mouseDownEventX, final double mouseDownEventY,
                                     final InputModifiers inputModifiers) {
        return AppContext.getString("mouse.pencil.draw_loop.desc");
    }

    @Override
    public String getHint(final double mouseDownEventX, final double mouseDownEventY,
                               final InputModifiers inputModifiers) {
        // No primary hint; the user-facing description comes from getSecondaryHint.
        return null;
    }

    public SequenceTimelineWidgetBase getTimelineWidget() {
        // Calls the superclass accessor directly, because getTimelineContext in this class is
        // overridden to return this method's result.
        return (SequenceTimelineWidgetBase) super.getTimelineContext();
    }

    @Override
    protected void applyRange(final double x, final double y, final boolean snap) {
        final LoopDrawer loopDrawer = getLoopDrawer();
        // With snap false no loop start is recorded at all.
        if (snap) {
            loopDrawer.startLoop(x, y);
        }
    }

    protected LoopDrawer getLoopDrawer() {
        final SequenceTimelineWidgetBase widget = getTimelineWidget();
        // The widget's sequence must implement LoopDrawer, or this cast throws ClassCastException.
        return (LoopDrawer) widget.getSequence();
    }

    @Override
    protected void drawRange(final double x, final double y, final boolean snap) {
        final LoopDrawer loopDrawer = getLoopDrawer();
        // As in applyRange, the loop end is only set when snap is true.
        if (snap) {
            loopDrawer.endLoop(x, y);
        }
    }

    @Override
    public AbstractTimelineWidget4 getTimelineContext() {
        return getTimelineWidget();
    }

    @Override
    public Component getOwner() {
        return getTimelineWidget();
    }
}
