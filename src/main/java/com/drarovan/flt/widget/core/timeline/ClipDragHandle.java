/*
 * Drag interaction on an automation lane. Each drag or gesture-end event quantizes the pointer's
 * x, hit-tests the lane for the item under it, and recomputes that item's start time and value
 * offset. During a drag, onDragEvent clears the document selection and asks the host to move the
 * item. On gesture end, the item applies the edit over the host's selected notes and the handle
 * detaches from the view. moveTo rewrites sourceClip, startTime, dragPosition and dragOffset, and
 * the other handlers read them. When nothing is hit, startTime and dragOffset become NaN and the
 * edit and move steps are skipped.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import unnamed.GestureStartEvent;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AbstractDragInteraction;
import unnamed.DragEvent;
import unnamed.EventUtils;
import unnamed.ExpressionTypes;
import unnamed.GestureEndEvent;
import unnamed.GestureEvent;
import unnamed.InputModifiers;
import unnamed.ItemFilter;
import unnamed.ModulatedParameter;
import unnamed.MouseButton;
import unnamed.NoteSelection;
import unnamed.TimelineItem;
import unnamed.ValueMapper;
import unnamed.ValueRange;

class ClipDragHandle extends AbstractDragInteraction {
    private ModulatedParameter sourceClip;
    private double startTime;
    private double dragPosition;
    private double dragOffset;
    private final ValueRange dragSource;
    private final ValueMapper dropTarget;
    final AutomationLaneBase host;

    public ClipDragHandle(final AutomationLaneBase automationTimelineLaneBase, final ModulatedParameter dragSource,
                          final ValueMapper dropTarget, final ValueRange originalDropTarget, final double dragPosition,
                          final double dragOffset, final MouseButton b, final DoublePoint point,
                          final InputModifiers modifiers) {
        this.host = automationTimelineLaneBase;
        // Watch the renaming: the dragSource parameter is stored as sourceClip, while the
        // dragSource field receives originalDropTarget.
        sourceClip = dragSource;
        this.dropTarget = dropTarget;
        this.dragSource = originalDropTarget;
        this.dragPosition = dragPosition;
        // Start time is computed for the initial item at the initial position; the first moveTo
        // replaces it.
        this.startTime = EventUtils
            .computeStartTime(automationTimelineLaneBase.createLaneLayout(dragSource), dragPosition, dragSource);
        this.dragOffset = dragOffset;
    }

    @Override
    public com.drarovan.windowing_system.NamedDataItem getCursorShape(final double x, final double y,
                                                                   final InputModifiers modifiers) {
        // The cursor is the knife tool whatever the position or modifiers.
        return com.drarovan.flt.app.StudioApplication.knifeTool;
    }

    @Override
    public void onGesture(final GestureStartEvent gestureEvent) {
    }

    @Override
    public void onGestureEnd(final GestureEndEvent event) {
        // The final pointer position is applied first, so the edit uses the item and position
        // under the release point.
        this.applyEvent((GestureEvent)event);
        if (this.sourceClip != null) {
            final NoteSelection noteSelection = this.host.getSelection();
            if (noteSelection != null) {
                TimelineItem owner = null;
                ItemFilter noteSequence = null;
                if (this.dropTarget != null) {
                    // A drop target that is itself a TimelineItem is the owner and the filter
                    // stays null. Any other drop target supplies its item as owner and is cast to
                    // ItemFilter, which throws ClassCastException if it is not one.
                    if (this.dropTarget instanceof TimelineItem) {
                        owner = (TimelineItem)this.dropTarget;
                    }
                    else {
                        owner = this.dropTarget.getItem();
                        noteSequence = (ItemFilter)this.dropTarget;
                    }
                }
                this.sourceClip
                    .applyEdit(this.startTime, this.dragPosition, noteSelection.getNotes(), owner, noteSequence);
            }
        }
        // The handle detaches whether or not an edit was applied.
        this.detachFromView();
    }

    @Override
    public void onDragEvent(final DragEvent dragEvent) {
        // The selection is cleared before every move step, not only once at drag start.
        this.host.getDocument().clearSelection();
        this.applyEvent((GestureEvent)dragEvent);
        if (this.sourceClip != null) {
            this.host.moveNote(this.sourceClip, this.dropTarget, this.dragSource, this.dragPosition, this.dragOffset);
        }
    }

    @Override
    protected void commitDrag() {
        this.host.getDocument().clearSelection();
        // Selection and cached state are cleared before the superclass commits the drag.
        this.host.clearCachedState();
        super.commitDrag();
    }

    @Override
    public boolean acceptsDrag() {
        return true;
    }

    @Override
    protected boolean acceptsKeyPress() {
        return true;
    }

    @Override
    protected void onKeyPressed(final GraphicsContext graphicsContext) {
        // The snapped value becomes the y coordinate and the drag time becomes the x coordinate.
        // The marker is drawn only when that point lies inside the context bounds.
        final double computeTimelineValueFromMouse = this.host
            .snapPosition(this.dragOffset, this.sourceClip, this.dropTarget, this.dragSource);
        final double computePixelsForTime = this.host.timeToX(this.dragPosition);
        if (graphicsContext.getBounds().contains(computePixelsForTime, computeTimelineValueFromMouse)) {
            graphicsContext.beginPath();
            // The long casts truncate toward zero; for example, an x of 120.7 translates to 120.
            graphicsContext.translate((long)computePixelsForTime, (long)computeTimelineValueFromMouse);
            graphicsContext.drawCircle(0.20000000298023224, 0.20000000298023224, 0.20000000298023224);
            graphicsContext.setOpacity(1.0);
            com.drarovan.flt.widget.core.timeline.renderer.NoteRenderer2
                .drawHandle(graphicsContext, this.getOwner(), 0.0, 0.0, this.host.getGridDivisions());
            graphicsContext.fillPath();
            graphicsContext.endPath();
        }
    }

    private void applyEvent(final GestureEvent pointerEvent) {
        this.moveTo(pointerEvent.getPoint(), pointerEvent.getModifiers());
    }

    private void moveTo(final DoublePoint point, final InputModifiers modifiers) {
        // The drag position is the quantized pointer x, not the raw one.
        this.dragPosition = this.host.quantize(point.getX());
        final com.drarovan.flt.widget.core.timeline.renderer.BaseOffsetRenderer hitRenderer = this.host
            .createHitRenderer(point, this.dragPosition, this.host);
        hitRenderer.setVisible(true);
        // The widest finite range is passed, so the hit renderer is given no value bounds here.
        this.host.applyRange(hitRenderer, -Double.MAX_VALUE, Double.MAX_VALUE);
        // The hit result replaces sourceClip, so the dragged item can change or become null
        // partway through a drag.
        this.sourceClip = hitRenderer.getItem();
        if (this.sourceClip != null) {
            this.startTime = EventUtils
                .computeStartTime(this.host.createLaneLayout(this.sourceClip), this.dragPosition, this.sourceClip);
            this.dragOffset = ExpressionTypes
                .toExpression(this.sourceClip.getValue(), this.startTime, this.sourceClip.getDefault(), false);
        }
        else {
            // NaN marks "no item under the pointer"; every step that uses these values first
            // checks that sourceClip is not null.
            this.startTime = Double.NaN;
            this.dragOffset = Double.NaN;
        }
    }
}
