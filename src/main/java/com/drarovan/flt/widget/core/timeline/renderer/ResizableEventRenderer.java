/*
 * Paints the warp events of a clip as handle shapes on a note timeline and answers hit and bounds
 * queries for them. drawItem walks the clip's event index. For each event, paintItem takes its
 * rectangle from getBounds, culls it against the renderer bounds and passes it, with the selection
 * state, to drawEvent. drawEvent picks an edge kind with resolveHandle, then drawEventBody strokes
 * a marker line and fills the handle path built by drawResizeHandle. Hit tests and intersection
 * checks go through the same getBounds. The ItemFilter-based overloads and the base class's value
 * and offset measures all throw IllegalStateException.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Assertions3;
import unnamed.ChangeEvent;
import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.Component;
import unnamed.EventIndex;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PanelHost;
import unnamed.ParameterHost;
import unnamed.Parameter2;
import unnamed.PlaceholderItem;
import unnamed.RenderCallback;
import unnamed.TimelineItem;
import unnamed.WarpEvent;
import unnamed.WarpEventWrapper;

public class ResizableEventRenderer extends BaseTimelineRenderer implements Parameter2, RenderCallback, WarpMarkerRenderer {

    /**
     * At least one of fillVisible and borderVisible must be true; drawEventBody asserts it.
     */
    private boolean fillVisible = true;
    private boolean borderVisible = true;

    /**
     * When true, resolveHandle skips the fixed-edge and boundary tests, and every event gets a
     * NORMAL handle.
     */
    private boolean ignoreEdges;


    public ResizableEventRenderer(final GraphicsContext graphics, final AbstractNoteTimeline timeline, final RenderContext context,
                                  final NoteSelection sel, final LongRectangle bounds) {
        super(graphics, timeline, context, sel, bounds);
    }

    @Override
    public void paintItem(final WarpEvent warpEvent, final ClipContent noteList,
                          final ParameterHost callContext, final PlaceholderItem modulationEntry, final double positionOffset,
                          final int trackId,
                          final double top, final double bottom) {
        final DoubleRectangle bnd = getEventBounds(
                warpEvent, noteList, callContext, modulationEntry, positionOffset, trackId, top, bottom);

        // Culling keeps events whose left edge lies no more than one handle width outside the
        // renderer bounds on either side; right holds the rectangle's width, not a right edge.
        final double left = bnd.getX();
        final double right = bnd.getWidth();
        if (left > bounds.getMaxX() + right || left < bounds.getX() - right) {
            return;
        }
        final double clsTop = bnd.getY();
        final double clsHeight = bnd.getHeight();
        // Selection is looked up on the unwrapped event (isEventSelected).
        final boolean selected = isEventSelected(callContext, warpEvent);
        drawEvent(getGraphics(), warpEvent, positionOffset, selected, isCurrentValue(warpEvent), left, clsTop,
                right, clsHeight, top, bottom);
    }


    /**
     * Picks which side of the handle is flat. A fixed start or end wins. Otherwise an event within
     * half a handle width of the pixel position of top gets START, one within that distance of
     * bottom gets END, and the rest get NORMAL. The START tests come first, so START is chosen
     * when both would apply.
     */
    private final EdgeKind resolveHandle(
            final WarpEvent w, final double positionOffset, final double top, final double bottom) {
        if (!ignoreEdges) {
            if (w.isStartFixed()) {
                return EdgeKind.START;
            }
            if (w.isEndFixed()) {
                return EdgeKind.END;
            }
            // Events within half a handle of either boundary get a one-sided handle
            final double ex = toPixels(positionOffset);
            final double ey1 = toPixels(top);
            final double ey2 = toPixels(bottom);
            final int handleWidth = (int)toModelLength(11);

            // Integer division: a handle width of 11 gives 5.
            final int boundsWidth = handleWidth / 2;
            if (ex < ey1 + boundsWidth) {
                return EdgeKind.START;
            }
            if (ex > ey2 - boundsWidth) {
                return EdgeKind.END;
            }
        }
        return EdgeKind.NORMAL;
    }

    /**
     * Handle rectangle for an event: toModelLength(11) wide, spanning the layout's content top and
     * height. With a width of 11 and a position of 100 pixels, START begins at 100, END at 90 so
     * that it ends at 101, and NORMAL at 100 - 5 - 1 = 94, since width / 2 is long division.
     */
    public DoubleRectangle getBounds(
            final WarpEvent w, final ClipContent nc, final ParameterHost callContext, final PlaceholderItem mo,
            final double ofs, final int i, final double top, final double bottom) {
        final TimelineContentWidget layout = getLayout();
        final EdgeKind handles = resolveHandle(w, ofs, top, bottom);
        final long width =  toModelLength(11);

        double start;
        if (handles.equals(EdgeKind.START)) {
            start = toPixels(ofs);
        } else if (handles.equals(EdgeKind.END)) {
            start = toPixels(ofs) - width + 1;
        } else {
            start = toPixels(ofs) - (width / 2) - 1;
        }
        final double y = layout.getContentTop();
        final double height = layout.getContentHeight();
        return new DoubleRectangle(start, y, width, height);
    }

    public DoubleRectangle getEventBounds(
            final WarpEvent w, final ClipContent nc, final ParameterHost callContext, final PlaceholderItem mo,
            final double ofs, final int i, final double top, final double bottom) {
        // This is what paintItem and computeWarpBounds call; it adds nothing to getBounds.
        return getBounds(w, nc, callContext, mo, ofs, i, top, bottom);
    }



    /**
     * A point hits when it lies in the getBounds rectangle for the same arguments.
     */
    public boolean eventContainsLocation(final DoublePoint pt, final WarpEvent evt, final ClipContent nc,
                                         final ParameterHost callContext, final PlaceholderItem itemCallback,
                                         final double pos, final int trackId, final double top, final double bottom) {
        final DoubleRectangle bounds = getBounds(
                evt, nc, callContext, itemCallback, pos, trackId, top, bottom);
        return bounds.contains(pt);
    }


    /** A warp marker is hit where its handle lies (eventContainsLocation). */
    @Override
    public boolean hitTestWarp(final DoublePoint point, final WarpEvent warp, final ClipContent clip, final ParameterHost parameters,
                               final PlaceholderItem placeholder, final double position, final int index, final double from, final double to) {
        return eventContainsLocation(point, warp, clip, parameters, placeholder, position, index, from, to);
    }

    /** The bounds of a warp marker's handle (getEventBounds). */
    @Override
    public DoubleRectangle computeWarpBounds(final WarpEvent warp, final ClipContent clip, final ParameterHost parameters,
                                             final PlaceholderItem placeholder, final double position, final int index, final double from, final double to) {
        return getEventBounds(warp, clip, parameters, placeholder, position, index, from, to);
    }

    public boolean eventBoundsIntersectWithRect(
            final DoubleRectangle rect, final WarpEvent w, final ClipContent nl, final ParameterHost callContext,
            final PlaceholderItem mo, final double positionOffset, final int trackId, final double top, final double bottom) {

        final DoubleRectangle evBnds = getBounds(w, nl, callContext, mo, positionOffset, trackId, top, bottom);
        // A rectangle with no width or height cannot intersect, so it counts as a hit when rect
        // contains its top-left corner instead.
        if (evBnds.getWidth() <= 0 || evBnds.getHeight() <= 0) {
            return rect.contains(evBnds.getX(), evBnds.getY());
        }
        return evBnds.intersects(rect);
    }


    /**
     * The ItemFilter-based overloads only fail: intersectsRectangle, hitTestPoint and
     * computeBounds delegate to them and so always throw.
     */
    public boolean legacyEventContainsLocation(
            final WarpEvent w, final ItemFilter ins, final PaintTarget ow,
            final double top, final double left, final double right, final int i, final DoublePoint pt) {
        throw new IllegalStateException("Use the other eventContainsLocation instead.");
    }

    public boolean legacyEventBoundsIntersectWithRect(
            final WarpEvent w, final ItemFilter ins, final PaintTarget g, final double top, final double left, final double right,
            final int idx, final DoubleRectangle rect) {
        throw new IllegalStateException("Use the other eventBoundsIntersectWithRect instead.");
    }

    public DoubleRectangle legacyGetBounds(
            final WarpEvent w, final ItemFilter ins, final PaintTarget g, final double top, final double left, final double right,
            final long rowH) {
        throw new IllegalStateException("Use the other getBounds instead.");
    }

    /**
     * The value and offset measures of the base class are not supported here; positions come from
     * getBounds, and each of these methods throws.
     */
    @Override
    protected double rawValue(final Object warpEvent, final double positionOffset) {
        throw new IllegalStateException("Use getBounds instead.");
    }

    @Override
    protected double clampedStart(final Object warpEvent, final double positionOffset) {
        throw new IllegalStateException("Use getBounds instead.");
    }

    @Override
    protected double measureOffset(final Object warpEvent, final double positionOffset) {
        throw new IllegalStateException("Use getBounds instead.");
    }

    @Override
    protected double unsetValue(final Object warpEvent, final double positionOffset) {
        throw new IllegalStateException("Use getBounds instead.");
    }

    @Override
    protected double computeStart(final Object warpEvent, final double positionOffset) {
        throw new IllegalStateException("Use getBounds instead.");
    }

    @Override
    protected double measureValue(
            final Object warpEvent, final double position, final ItemFilter owner, final TimelineItem holder) {
        throw new IllegalStateException("Use getBounds instead.");
    }

    @Override
    public double extraOffset(final Object warpEvent, final double positionOffset) {
        throw new IllegalStateException("Use getBounds instead.");
    }


    /**
     * Adds a closed outline to the path between beginPath and endPath, inside a box at left and
     * clsTop of the given width and height, inset by margin. START has a straight left side and
     * END a straight right side, each with one slanted top corner; NORMAL has a pointed top at the
     * box centre. The caller sets the colour and fills.
     */
    public static void drawResizeHandle(final GraphicsContext graphics, final Component nc, final ChangeEvent w,
                                        final EdgeKind handles, final double left, final double clsTop, final double width,
                                        final double height,
                                        final double margin) {

        graphics.beginPath();


        switch (handles) {
            case START: {
                // The slanted corner ends getLength(3) short of the full width and drops by the
                // same amount it runs across, so the top edge slants at 45 degrees.
                final double rightWithOffset = width - w.getLength(3);
                graphics.moveTo(left + margin, clsTop + margin);
                graphics.lineTo(left + margin, clsTop + height - margin);
                graphics.lineTo(left - margin + rightWithOffset, clsTop + height - margin);
                graphics.lineTo(left - margin + rightWithOffset, clsTop + rightWithOffset - margin);
                graphics.lineTo(left + margin, clsTop + margin);

                break;
            }
            case NORMAL:
                // Pointed top centered on the event position
                final long scale = nc.getScaled(4);
                final double halfOffset = width / 2;

                graphics.moveTo(left + margin + 1.0,
                        clsTop + scale + (margin / 2.0));
                graphics.lineTo(left + halfOffset, clsTop + margin);
                graphics.lineTo(left + width - margin - 1.0, clsTop + scale + margin / 2.0);

                graphics.lineTo(left + width - margin - 1, clsTop + height - margin);
                graphics.lineTo(left + margin + 1, clsTop + height - margin);
                graphics.lineTo(left + margin + 1, clsTop + scale + margin / 2.0);

                break;
            case END: {
                // Mirror of START: the right side stands at left + width - 1 - margin, the left
                // side at left + getLength(2) + margin, and the top slants at 45 degrees down to
                // the left.
                final long rightWithOffset = w.getLength(2);
                final double startWithOffset = width - (rightWithOffset + 1);
                final double endWithOffset = left + rightWithOffset;

                graphics.moveTo(endWithOffset - margin + startWithOffset, clsTop + margin);
                graphics.lineTo(endWithOffset - margin + startWithOffset, clsTop + height - margin);
                graphics.lineTo(endWithOffset + margin, clsTop + height - margin);
                graphics.lineTo(endWithOffset + margin, clsTop + startWithOffset - margin);
                graphics.lineTo(endWithOffset - margin + startWithOffset, clsTop + margin);

                break;
            }
        }
        graphics.endPath();

    }


    /**
     * Empty here, as is onPrepare; positions are converted through toPixels each time an event is
     * drawn.
     */
    @Override
    public void onViewChanged(final double lx, final double rx, final int w, final int h) {

    }

    @Override
    public void onPrepare() {

    }

    /**
     * beginEvents and endEvents do nothing here; drawItem still calls both around its event loop.
     */
    @Override
    public void beginEvents(final double clipOffset, final double clipEnd, final EventIndex evtIdx) {

    }

    @Override
    public void endEvents(final double clipOffset, final double clipEnd, final EventIndex evtIdx) {

    }

    /**
     * The Note-based drawItem paints nothing; warp events are drawn only through the ClipContent
     * overload below.
     */
    @Override
    public void drawItem(final PanelHost modulationIndex, final Note n, final PaintTarget ow, final MidiNoteTarget zspRenderer,
                         final double parentZspTranslationX,
                         final double parentZspTranslationY, final double top, final double bottom,
                         final double itemZspTranslationX, final double itemZspTranslationY, final int trackIndex,
                         final boolean zspHasBnd, final boolean drawGhost,
                         final boolean overlay, final boolean mute, final boolean excluded, final boolean ignoreSnapOverride) {

    }

    @Override
    public void drawItem(final ClipContent noteList, final ParameterHost ch, final PlaceholderItem mo, final MidiNoteTarget zspRenderer, final double parentZspTranslationX, final double parentZspTranslationY, final double itemZspTranslationX, final double itemZspTranslationY, final double top, final double bottom, final int trackIndex, final boolean zspHasBnd, final boolean drawGhost, final boolean overlay, final boolean mute, final boolean excluded, final boolean ignoreSnapOverride) {
        final EventIndex index = noteList.getEventIndex();
        // left and right bound the clip; they are passed to paintItem as its top and bottom, which
        // resolveHandle then treats as the range edges.
        final double left = parentZspTranslationX + itemZspTranslationX;
        final double right = left + parentZspTranslationY;
        final List<WarpEvent> elist = index.getEvents();
        beginEvents(left, right, index);
        for (final WarpEvent w : elist) {
            // Cancellation stops the loop between events, yet endEvents still runs afterwards.
            if (isCancelled()) {
                break;
            }
            // Each event is placed at the parent translation plus its own start offset.
            paintItem(w, noteList, ch, mo, parentZspTranslationX + w.getStartOffset(), trackIndex, left, right);
        }
        endEvents(left, right, index);

    }

    protected void drawEvent(
            final GraphicsContext graphics, final WarpEvent w, final double positionOffset, final boolean selected,
            final boolean current, final double left,
            final double clsTop, final double clsWidth, final double clsHeight, final double top, final double bottom) {
        // resolveHandle runs again here with the same arguments that paintItem's getBounds used,
        // so drawing and bounds agree on the edge kind.
        final EdgeKind handles = resolveHandle(w, positionOffset, top, bottom);
        drawEventBody(graphics, w, positionOffset, selected, left, clsTop, clsWidth, clsHeight, handles, top, bottom);
    }

    /**
     * Draws a vertical marker line, for NORMAL handles only, from the top of the event box down to
     * the handle, then fills the handle: a strip of height toModelLength(12) at the bottom of the
     * box. Selected events use gray 240 fill and a gray 255 line instead of 170 and 240.
     */
    public void drawEventBody(
            final GraphicsContext graphics, final WarpEvent w, final double positionOffset,
            final boolean isSelected, final double left,
            final double clsTop, final double clsWidth, final double clsHeight, final EdgeKind handles,
            final double top, final double bottom) {

        assert Assertions3.check(fillVisible || borderVisible);

        final TimelineContentWidget layout = getLayout();
        assert Assertions3.check(layout != null);
        // The event's index must be an EventIndex; the cast throws otherwise.
        final EventIndex mgr = (EventIndex)w.getIndex();
        assert Assertions3.check(mgr != null);

        // The handle's x comes from left snapped to a half offset, while the line's x comes from
        // positionOffset.
        final double softLeft = TimelineGridSnap.roundToHalfOffset(left);
        final double tickOffset = getStepSize();
        graphics.setStrokeScale(tickOffset);
        final Color3 darkBrush = Color3.gray(170);
        final Color3 blackBrush = Color3.gray(240);
        final Color3 borderBrush = Color3.gray(240);
        final Color3 selectedBorderBrush = Color3.gray(255);


        final long handleWidth = toModelLength(12);
        final double rawLeft = TimelineGridSnap.roundToHalfOffset(toPixels(positionOffset));
        final int rawTop = (int)clsTop;
        // rawRight is a y value: the top of the handle strip, handleWidth above the box bottom.
        final double rawRight = clsTop + clsHeight - handleWidth;


        if (borderVisible) {
            if (handles == EdgeKind.NORMAL) {

                graphics.setColor(isSelected ? selectedBorderBrush : borderBrush);
                graphics.moveTo(rawLeft, rawTop);
                graphics.lineTo(rawLeft, rawRight);
                graphics.restoreClip();
            }
        }


        if (fillVisible) {
            graphics.setStrokeScale(tickOffset);

            // Two passes build the same outline. The one with margin 1.0 is filled; the one with
            // margin 0.5 then gets a colour darkened toward black by 0.7 when selected or by 0.3
            // otherwise.
            drawResizeHandle(graphics, getLayout(), style, handles, softLeft,
                    rawRight, clsWidth, handleWidth, 1.0);
            final Color3 brush = isSelected ? blackBrush : darkBrush;
            graphics.setColor(brush);
            graphics.fillPath();

            drawResizeHandle(graphics, getLayout(), style, handles, softLeft,
                    rawRight, clsWidth, handleWidth, 0.5);
            graphics.setColor(darkBrush.blend(Color3.BLACK, isSelected ? 0.7f : 0.3f));
            graphics.restoreClip();

        }
    }


    /**
     * A WarpEventWrapper is replaced by the event it wraps, unless that is null, so selection is
     * looked up on the underlying event whenever one exists.
     */
    protected boolean isEventSelected(final ParameterHost callContext, final WarpEvent evt) {
        WarpEvent event = evt;
        if (evt instanceof WarpEventWrapper) {
            final WarpEvent wrapped = ((WarpEventWrapper)evt).getWarpEvent();
            if (wrapped != null) {
                event = wrapped;
            }
        }
        return getContext().isSelected(event);
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    public TimelineContentWidget getLayout() {
        // The model must be a TimelineContentWidget; any other model makes this cast, and so
        // getModel, throw ClassCastException.
        return (TimelineContentWidget)super.getModel();
    }

    public void setFillVisible(final boolean fillVisible) {
        this.fillVisible = fillVisible;
    }


    public void setBorderVisible(final boolean borderVisible) {
        this.borderVisible = borderVisible;
    }

    @Override
    public boolean intersectsRectangle(
            final Object warpEvent, final ItemFilter ins, final PaintTarget ow, final double top, final double left,
            final double right, final int idx, final DoubleRectangle rect) {
        return legacyEventBoundsIntersectWithRect((WarpEvent)warpEvent, ins, ow, top, left, right, idx, rect);
    }

    @Override
    public boolean hitTestPoint(
            final Object warpEvent, final ItemFilter ins, final PaintTarget ow, final double top, final double left,
            final double right, final int idx, final DoublePoint pt) {
        return legacyEventContainsLocation((WarpEvent)warpEvent, ins, ow, top, left, right, idx, pt);

    }

    @Override
    public DoubleRectangle computeBounds(
            final Object warpEvent, final ItemFilter ins, final PaintTarget ow, final double top, final double left,
            final double right, final long rowH) {
        return legacyGetBounds((WarpEvent)warpEvent, ins, ow, top, left, right, rowH);
    }

    @Override
    public Component getModel() {
        return getLayout();
    }

    /**
     * Builds the path of an event shape from top down to bottom, as drawResizeHandle does for a
     * height; the caller fills it.
     */
    public static void paintShape(final GraphicsContext graphics, final Component nc, final ChangeEvent style,
                                  final EdgeKind handles, final double left, final double top, final double width,
                                  final double bottom, final double margin) {
        drawResizeHandle(graphics, nc, style, handles, left, top, width, bottom - top, margin);
    }
}
