/*
 * Slides the content of a selection by the time between the mouse-down and the current pointer,
 * optionally snapping both ends to the render context's grid. willStartOnLeftPress and
 * beginEventEditing record the raw and grid-snapped mouse-down times. Each updateEditEvents call
 * computes the amount, previews it on the selection's session and reports the new insert position.
 * finishEventEditing commits the last amount, while cancelEventEditing and
 * willNoLongerStartOnLeftPress reset the selection's tracker. Subclasses show the insert position
 * through two hooks that do nothing here.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.List;

import unnamed.Component;
import unnamed.SlideTarget;
import unnamed.DragEvent;
import unnamed.InputModifiers;
import unnamed.HintCollector;
import unnamed.GestureEvent;
import unnamed.Scheduler2;

public abstract class SlideContentDragAction extends MouseDragAction {

    protected final SlideTarget mSelection;
    protected final Component mWidget;
    protected final RenderContext mTimelineCoordinatesConverter;
    protected double mMouseDownTime;
    /**
     * The raw and snapped mouse-down times are both kept, so each drag step can pick the origin
     * that matches the current quantize modifier.
     */
    protected double mQuantizedMouseDownTime;
    /**
     * Amount from the last drag step; finishing before any step commits 0.0.
     */
    private double mAmountInBeats;

    public SlideContentDragAction(final Component widget,
                                  final RenderContext timelineCoordinatesConverter,
                                  final SlideTarget insertionModelHolder) {
        mWidget = widget;
        mTimelineCoordinatesConverter = timelineCoordinatesConverter;
        mSelection = insertionModelHolder;
    }

    @Override
    public String getDragDescription() {
        return Scheduler2.getString("mouse.slide_content.desc");
    }

    @Override
    public void collectDragModifierToggles(final HintCollector modifierToggles) {
        super.collectDragModifierToggles(modifierToggles);
        modifierToggles.addHint(Scheduler2.getString("mouse.slide_content.enable_quantization"),
            InputModifiers.QUANTIZE);
    }

    @Override
    public void willStartOnLeftPress(final double mouseDownEventX, final double mouseDownEventY,
                                     final InputModifiers inputModifiers) {
        super.willStartOnLeftPress(mouseDownEventX, mouseDownEventY, inputModifiers);

        mMouseDownTime = mTimelineCoordinatesConverter.toTime(mouseDownEventX);
        // The snapped time is computed even when quantize is off, because updateEditEvents reads
        // the modifier again on every drag event and it can change mid-drag.
        mQuantizedMouseDownTime = mTimelineCoordinatesConverter.getGrid().snapToGrid(mMouseDownTime);

        showPreviewInsertTime(inputModifiers.isQuantize() ? mQuantizedMouseDownTime : mMouseDownTime);
    }

    @Override
    public void willNoLongerStartOnLeftPress() {
        // Clears the tracker when the press will no longer start a drag, so no state from the
        // press is left behind.
        mSelection.getTracker().reset();
        super.willNoLongerStartOnLeftPress();
    }

    @Override
    public void beginEventEditing(final GestureEvent pointerEvent, final Object mouseDownEvent,
                                  final List transientSelectedEvents) {
        // Both origins are recomputed from the event that actually begins the drag, replacing the
        // values from willStartOnLeftPress.
        mMouseDownTime = mTimelineCoordinatesConverter.toTime(pointerEvent.getX());
        mQuantizedMouseDownTime = mTimelineCoordinatesConverter.getGrid().snapToGrid(mMouseDownTime);
    }

    @Override
    public void finishEventEditing() {
        mSelection.getSession().commit(mAmountInBeats);
        hidePreviewInsertTime();
    }

    @Override
    public void cancelEventEditing() {
        mSelection.getTracker().reset();
        hidePreviewInsertTime();
    }

    @Override
    public void updateEditEvents(final DragEvent dragEvent) {
        final double currentMouseOverTime = mTimelineCoordinatesConverter.toTime(dragEvent.getX());

        final double quantizedSourceTime;
        final double quantizedTargetTime;
        // Both ends snap together. Example: if the grid snaps 2.3 to 2 and 5.2 to 5, the amount is
        // 3; without quantize the same drag gives 2.9.
        if (dragEvent.getModifiers().isQuantize()) {
            quantizedTargetTime = mTimelineCoordinatesConverter.getGrid().snapToGrid(currentMouseOverTime);
            quantizedSourceTime = mQuantizedMouseDownTime;
        } else {
            quantizedTargetTime = currentMouseOverTime;
            quantizedSourceTime = mMouseDownTime;
        }
        mAmountInBeats = quantizedTargetTime - quantizedSourceTime;
        mSelection.getSession().preview(mAmountInBeats);

        // The preview position is the chosen origin moved by the amount, which under quantize
        // equals the snapped pointer time.
        showPreviewInsertTime(quantizedSourceTime + mAmountInBeats);
    }

    /**
     * Hook for subclasses; it is called on press with the mouse-down time and on each drag step
     * with the slid origin.
     */
    protected void showPreviewInsertTime(final double insertTime) {}

    /**
     * Hook for subclasses, called when the slide is finished or cancelled.
     */
    protected void hidePreviewInsertTime() {}

    @Override
    public NamedDataItem getMouseDragCursorStyle() {
        return StudioApplication.slideContentTool;
    }

    @Override
    public NamedDataItem getMouseCursorStyle() {
        return StudioApplication.slideContentTool;
    }

    public Component getWidget() {
        return mWidget;
    }
}
