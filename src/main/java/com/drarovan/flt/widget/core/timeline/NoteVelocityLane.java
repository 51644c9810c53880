/*
 * Shows note velocities in a lane and lets them be edited. Notes are drawn through a FadeRenderer,
 * and the same renderNotes pass also serves as hit testing when driven through a HitResultRenderer
 * at a point or a HitCollector over a rectangle. A press on a note starts a MarkerDragInteraction
 * with a NoteVelocityDragAction, while the select tool and gestures use a VelocityPencilAction.
 * The inherited tool and button routing decides which of these hooks runs.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.core.timeline.interaction.MarkerDragInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.NoteVelocityDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.VelocityPencilAction;
import com.drarovan.flt.widget.core.timeline.renderer.FadeRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.OffsetGraphicsContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import unnamed.NoteSelection;
import unnamed.ClipTimelineView;
import unnamed.OrderedMarker;
import unnamed.NamedConsumerWidget;
import unnamed.AbstractDragInteraction;
import unnamed.SelectionInteraction;
import unnamed.DragGesture;
import unnamed.Assertions3;
import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.Color2;
import unnamed.Defaults;

public class NoteVelocityLane extends NoteLaneWidget
{
	/**
	 * The widget is initialized and completeInit is called before it is returned; the assert
	 * checks construction only when assertions are enabled.
	 */
	public static NoteVelocityLane create(final ClipTimelineView timelineView, final boolean owner) {
		final NoteVelocityLane widget = new NoteVelocityLane();
		widget.initialize(timelineView, owner);
		widget.completeInit();
		assert Assertions3.verify(widget.isConstructed());
		return widget;
	}

	protected NoteVelocityLane() {
	}

	protected final void initialize(final ClipTimelineView timelineView, final boolean owner) {
		super.bindView(timelineView, owner);
		this.initDefaults();
		// The lane color comes from the color scheme and is set after initDefaults.
		this.setColor((Color2)this.getColorScheme().getLaneColor());
	}

	@Override
	protected void paintLayer(final GraphicsContext context, final double minPos, final double maxPos, final LongRectangle bounds, final boolean active) {
		final FadeRenderer fade = new FadeRenderer(context, this, this, this.getSelection(), bounds, false);
		fade.setActive(active);
		// Notes are drawn before the base layer, which paints over them.
		this.renderNotes(fade, minPos, maxPos, Defaults.renderOptions(), false, false);
		super.paintLayer(context, minPos, maxPos, bounds, active);
	}

	@Override
	protected boolean allowsSelectionFor(final InputModifiers modifiers) {
		// Holding Shift turns off element selection. With the select tool and the selection
		// button, createSelectInteraction is then tried first and a pencil stroke starts even over
		// a note. Without Shift, a press on a note reaches createDefaultInteraction and drags that
		// note's velocity.
		return !modifiers.isShiftPressed();
	}

	@Override
	protected boolean isInsideContent(final double posX, final double posY) {
		// Never inside content, so a pointer press is never short-circuited and the menu button
		// never routes to erase.
		return false;
	}

	@Override
	public DragGesture createGesture(final double posX, final double posY, final InputModifiers modifiers, final DoubleRectangle area, final int increment) {
		final VelocityPencilAction operation = new VelocityPencilAction();
		return new SelectionInteraction(this, operation, posX, posY, modifiers);
	}

	@Override
	protected AbstractDragInteraction createDefaultInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double minPos, final double maxPos, final GraphicsContext ctx, final LongRectangle bounds) {
		final NoteSelection matrixSet = this.getSelection();
		final FadeRenderer fade = new FadeRenderer(ctx, this, this, matrixSet, bounds, false);
		// Notes are rendered through a hit renderer at the point rather than to the screen; the
		// hit it reports must be an OrderedMarker, or the cast fails.
		final HitResultRenderer op = new HitResultRenderer(fade, point, modifiers);
	    this.renderNotes(op, minPos, maxPos, Defaults.renderOptions(), false, false);
		final OrderedMarker marker = (OrderedMarker) op.getHit();
		if (marker != null) {
			final NoteVelocityDragAction dragAction = new NoteVelocityDragAction(this);
	        return new MarkerDragInteraction(this, marker, dragAction, point, matrixSet, false);
		}
	    // With no note under the point, the inherited default hook decides.
	    return super.createDefaultInteraction(button, point, modifiers, minPos, maxPos, ctx, bounds);
	}
	
    @Override
    protected AbstractDragInteraction createEraseInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double minPos, final double maxPos, final GraphicsContext ctx, final LongRectangle bounds) {
		// The erase tool uses the default hook here, so an erase press on a note starts the same
		// velocity drag.
		return this.createDefaultInteraction(button, point, modifiers, minPos, maxPos, ctx, bounds);
	}
   
    @Override
    protected NamedConsumerWidget findDefaultTargetAt(final double x, final double y, final InputModifiers modifiers) {
		// No default target exists for this lane at any point.
		return null;
	}

	@Override
	public boolean isSameTrack(final TrackBound bound) {
		// Compares tracks by identity, not by equals.
		return this.getTrack() == bound.getTrack();
    }

    @Override
    public Collection findElementsIn(final DoubleRectangle rect) {
		// The HashSet drops duplicate hits.
		final Set markers = new HashSet<>();
	    final LongRectangle regionBounds = rect.toLongRectangle();
        // Hits are collected on a fresh surface offset by the negated region origin, and the time
        // span comes from the rectangle's x extent; the context is checked with assertValid after
        // rendering.
        final GraphicsContext ctx = new OffsetGraphicsContext(this.getGraphicsFactory().createSurface(), -regionBounds.getX(), -regionBounds.getY(), true);
        final double minPos = this.pixelToTime(rect.getX());
        final double maxPos = this.pixelToTime(rect.getMaxX());
        final FadeRenderer fade = new FadeRenderer(ctx, this, this, this.getSelection(), regionBounds, false);
        final HitCollector op = new HitCollector(fade, regionBounds.toDoubleRectangle());
        this.renderNotes(op, minPos, maxPos, Defaults.renderOptions(), false, false);
        markers.addAll(op.getHits());
        ctx.assertValid();
		return markers;
	}
	
	@Override
	protected void paintOverlay(final GraphicsContext ctx, final double minPos, final double maxPos, final LongRectangle bounds) {
		super.paintOverlay(ctx, minPos, maxPos, bounds);
	}
	
	@Override
	protected AbstractDragInteraction createSelectInteraction(final MouseButton button, final DoublePoint point, final InputModifiers modifiers, final double minPos, final double maxPos,
	                                     final GraphicsContext ctx, final LongRectangle bounds) {
		// The select tool always starts a velocity pencil stroke, whatever the point or modifiers.
		return new VelocityPencilAction();
	}

	
	@Override
	public LongSize getMinimumSize() {
		LongSize minSize = super.getMinimumSize();
		// Keeps the inherited minimum width but fixes the minimum height at 65.
		return new LongSize(minSize.getWidth(), 65L);
	}
}
