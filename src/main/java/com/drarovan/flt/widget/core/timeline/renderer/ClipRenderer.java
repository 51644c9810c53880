/*
 * Renders notes on a lane grid and ignores any item whose filter is not a Note. Drawing, point hit
 * tests and rectangle tests pass only Notes to the base class. Vertical values come from the
 * note's row, mapped through the widget's lane count, top offset, content height and the step
 * size. Note colours come from NoteColors, using the target's colour, the pitch, lane and
 * velocity, and the colour mode held in the viewport model's key map.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AbstractSlotContainer;
import unnamed.Color3;
import unnamed.Component;
import unnamed.ExpressionTypes;
import unnamed.ItemFilter;
import unnamed.ModulatedParameter;
import unnamed.Note;
import unnamed.NoteColorMode;
import unnamed.NoteEvent;
import unnamed.NoteItem;
import unnamed.NoteSelection;
import unnamed.NoteSource;
import unnamed.PaintTarget;
import unnamed.RenderStyle;
import unnamed.Scale;
import unnamed.TimelineItem;
import unnamed.ValueContext;

public class ClipRenderer extends NoteRenderer2
{
    public ClipRenderer(GraphicsContext graphics, NoteTimelineWidget widget, RenderContext renderContext, ItemSource renderItemSource,
                        NoteSelection selection, LongRectangle bounds, RenderStyle renderStyle)
    {
        // The widget's lane count is cast to int and passed as the upper lane bound, with 0 as the
        // lower.
        super(graphics, widget, renderContext, renderItemSource, selection, bounds, renderStyle, 0, (int) (widget.getLaneCount()));
    }

    @Override
    protected boolean shouldClip()
    {
        return true;
    }

    @Override
    protected void drawItemBody(final GraphicsContext graphics, final NoteEvent item, final double row, final ItemFilter filter, final TimelineItem target, final double start, final double stop, final boolean selected, final boolean current, final double clampStart, final double rawStart, final double queryValue, final double queryOffset, final boolean invert) {
        // Non-Note filters and inverted bodies draw nothing.
        if (filter instanceof Note && !invert) {
            super.drawItemBody(graphics, item, row, filter, target, start, stop, selected, current, clampStart, rawStart, queryValue, queryOffset, invert);
        }
    }

    @Override
    public boolean hitTest(final NoteItem item, final ItemFilter owner, final PaintTarget target, final double posx, final double posy, final double maxPos, final int index, final DoublePoint point) {
        if (owner instanceof Note) {
            return super.hitTest(item, owner, target, posx, posy, maxPos, index, point);
        }
        return false;
    }

    public boolean intersectsRectangle(final NoteEvent item, final ItemFilter owner, final PaintTarget target, final double posx, final double posy, final double maxPos, final int index, final DoubleRectangle rect) {
        // The base test runs only for a Note owner; any other owner gives false without calling
        // it.
        return owner instanceof Note && super.intersectsRectangle(item, owner, target, posx, posy, maxPos, index, rect);
    }

    @Override
    protected double measureValue(final Object o, final double position, final ItemFilter filter, final TimelineItem target) {
        if (filter instanceof Note) {
            // The note's row comes from looking the item up in the current track or clip, and is
            // converted to a grid offset. Half of measureOffset, rounded up, is subtracted before
            // the half-offset rounding. For a grid offset of 40 and a measured offset of 5,
            // ceil(2.5) = 3 gives 37 before rounding. Any other filter uses the base value.
            return TimelineGridSnap.roundToHalfOffset(TimelineGridSnap.gridOffsetFromDouble(ExpressionTypes.rowOf(((NoteSource) o).lookup(this.getTrackOrClip()),
                    (Note) filter),
                    this.getRenderModel().getLaneCount(), this.getRenderModel().getTopOffset(), this.getRenderModel().getContentHeight(),
                    this.getStepSize()) - Math.ceil(this.measureOffset(o, position) * 0.5));
        }
        return super.measureValue(o, position, filter, target);
    }

    @Override
    public Color3 getFillColor(boolean selected, boolean b1, final ItemFilter filter, final TimelineItem target) {
        // The filter must be a Note, or the cast throws; the colour is built with alpha factor
        // 1.0.
        final Note note = (Note)filter;
        return NoteColors.noteColor(target.getColor(), note.getPitch(), filter.getLaneIndex(), note.getVelocity(), 1.0f, (NoteColorMode) ((AbstractSlotContainer)this.getViewport().getRawModel()).getKeyMap().getValue());
    }

    @Override
    public Color3 getNoteColor(boolean b, boolean b2, final ItemFilter filter, final TimelineItem target) {
        // With a target, this is the fill colour blended 80% toward white; a null target falls
        // back to the base colour.
        if (target != null) {
            final Note note = (Note)filter;
            return NoteColors.noteColor(target.getColor(), note.getPitch(), filter.getLaneIndex(), note.getVelocity(), 1.0f, (NoteColorMode) ((AbstractSlotContainer)this.getViewport().getRawModel()).getKeyMap().getValue()).blend(Color3.WHITE, 0.8f);
        }
        return super.getNoteColor(b, b2, filter, target);
    }

    @Override
    public final Scale getScale(final ModulatedParameter parameter) {
        // The parameter is ignored; every parameter gets the application's time scale.
        return StudioApplication.getInstance().getTimeScale();
    }

    @Override
    public double getValueWithin(final double value, final ModulatedParameter parameter, final ValueContext context, final Scale scale) {
        // The same row-to-grid mapping as measureValue, without the half-offset step; the context
        // must be a Note.
        return TimelineGridSnap.gridOffsetFromDouble(ExpressionTypes.rowOf(value, (Note)context), this.getRenderModel().getLaneCount(), this.getRenderModel().getTopOffset(), this.getRenderModel().getContentHeight(), this.getStepSize());
    }

    public NoteTimelineWidget getRenderModel() {
        return (NoteTimelineWidget) super.getModel();
    }

    @Override
    public boolean hitTestPoint(Object item, final ItemFilter owner, final PaintTarget target, final double posx, final double posy, final double maxPos, final int index, final DoublePoint point) {
        // The item must be a NoteEvent, since the overload is chosen through a cast, and the Note
        // check is applied there.
        return this.hitTest((NoteEvent) item, owner, target, posx, posy, maxPos, index, point);
    }

    @Override
    public boolean intersectsRectangle(Object item, final ItemFilter owner, final PaintTarget target, final double posx, final double posy, final double maxPos, final int index, final DoubleRectangle rect) {
        return this.intersectsRectangle((NoteEvent) item, owner, target, posx, posy, maxPos, index, rect);
    }

    @Override
    public Component getModel() {
        return this.getRenderModel();
    }
}
