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

/**
 * Note renderer that clips to its bounds and only draws, hit-tests and colors items that are Note
 * instances.
 */
public class ClipRenderer extends NoteRenderer2
{
    public ClipRenderer(GraphicsContext graphics, NoteTimelineWidget widget, RenderContext renderContext, ItemSource renderItemSource,
                        NoteSelection selection, LongRectangle bounds, RenderStyle renderStyle)
    {
        super(graphics, widget, renderContext, renderItemSource, selection, bounds, renderStyle, 0, (int) (widget.getLaneCount()));
    }

    @Override
    protected boolean shouldClip()
    {
        return true;
    }

    @Override
    protected void drawItemBody(final GraphicsContext graphics, final NoteEvent object, final double n, final ItemFilter ebg, final TimelineItem nnq, final double n2, final double n3, final boolean b, final boolean b2, final double n4, final double n5, final double n6, final double n7, final boolean b3) {
        // Non-note items and calls with the last flag set draw nothing.
        if (ebg instanceof Note && !b3) {
            super.drawItemBody(graphics, object, n, ebg, nnq, n2, n3, b, b2, n4, n5, n6, n7, b3);
        }
    }

    @Override
    public boolean hitTest(final NoteItem object, final ItemFilter ebg, final PaintTarget f, final double n, final double n2, final double n3, final int n4, final DoublePoint doublePoint) {
        // Non-note items can never be hit, so clicks fall through to other renderers.
        if (ebg instanceof Note) {
            return super.hitTest(object, ebg, f, n, n2, n3, n4, doublePoint);
        }
        return false;
    }

    public boolean intersectsRectangle(final NoteEvent object, final ItemFilter ebg, final PaintTarget f, final double n, final double n2, final double n3, final int n4, final DoubleRectangle doubleRectangle) {
        return ebg instanceof Note && super.intersectsRectangle(object, ebg, f, n, n2, n3, n4, doubleRectangle);
    }

    @Override
    protected double measureValue(final Object o, final double n, final ItemFilter ebg, final TimelineItem nnq) {
        if (ebg instanceof Note) {
            // The vertical position comes from the note's row mapped onto the lane grid, minus
            // half the measured offset rounded up, then snapped to a half offset so a one-pixel
            // line lands on a pixel center.
            return TimelineGridSnap.roundToHalfOffset(TimelineGridSnap.gridOffsetFromDouble(ExpressionTypes.rowOf(((NoteSource) o).lookup(this.getTrackOrClip()),
                    (Note) ebg),
                    this.getRenderModel().getLaneCount(), this.getRenderModel().getTopOffset(), this.getRenderModel().getContentHeight(),
                    this.getStepSize()) - Math.ceil(this.measureOffset(o, n) * 0.5));
        }
        return super.measureValue(o, n, ebg, nnq);
    }

    @Override
    public Color3 getFillColor(boolean selected, boolean b1, final ItemFilter ebg, final TimelineItem nnq) {
        // Casts unconditionally: calling this with a non-note item throws ClassCastException.
        final Note note = (Note)ebg;
        return NoteColors.noteColor(nnq.getColor(), note.getPitch(), ebg.getLaneIndex(), note.getVelocity(), 1.0f, (NoteColorMode) ((AbstractSlotContainer)this.getViewport().getRawModel()).getKeyMap().getValue());
    }

    @Override
    public Color3 getNoteColor(boolean b, boolean b2, final ItemFilter ebg, final TimelineItem nnq) {
        if (nnq != null) {
            final Note note = (Note)ebg;
            // Highlight is the note color pushed 80% toward white; with no item it falls back to
            // the base highlight.
            return NoteColors.noteColor(nnq.getColor(), note.getPitch(), ebg.getLaneIndex(), note.getVelocity(), 1.0f, (NoteColorMode) ((AbstractSlotContainer)this.getViewport().getRawModel()).getKeyMap().getValue()).blend(Color3.WHITE, 0.8f);
        }
        return super.getNoteColor(b, b2, ebg, nnq);
    }

    @Override
    public final Scale getScale(final ModulatedParameter pek) {
        // Every parameter shares the application-wide time scale.
        return StudioApplication.getInstance().getTimeScale();
    }

    @Override
    public double getValueWithin(final double n, final ModulatedParameter pek, final ValueContext h, final Scale y) {
        return TimelineGridSnap.gridOffsetFromDouble(ExpressionTypes.rowOf(n, (Note)h), this.getRenderModel().getLaneCount(), this.getRenderModel().getTopOffset(), this.getRenderModel().getContentHeight(), this.getStepSize());
    }

    public NoteTimelineWidget getRenderModel() {
        return (NoteTimelineWidget) super.getModel();
    }

    @Override
    public boolean hitTestPoint(Object pek, final ItemFilter ebg, final PaintTarget f, final double n, final double n2, final double n3, final int n4, final DoublePoint doublePoint) {
        return this.hitTest((NoteEvent) pek, ebg, f, n, n2, n3, n4, doublePoint);
    }

    @Override
    public boolean intersectsRectangle(Object pek, final ItemFilter ebg, final PaintTarget f, final double n, final double n2, final double n3, final int n4, final DoubleRectangle doubleRectangle) {
        return this.intersectsRectangle((NoteEvent) pek, ebg, f, n, n2, n3, n4, doubleRectangle);
    }

    @Override
    public Component getModel() {
        return this.getRenderModel();
    }
}
