/*
 * Row renderer base that enables itself and hides its overlay on construction, and leaves clip
 * bodies undrawn. It offers two drawItem entry points, one for a render pass and one for a
 * parameter context. Both compute the item's bounds with getItemBounds and then hand the item,
 * cast to Note, and the paint target, cast to SelectionMarker, to drawItemBody.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipContent;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.NoteSelection;
import unnamed.ParameterContext;
import unnamed.PaintTarget;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.RenderPass;
import unnamed.SelectionMarker;

public abstract class BaseRowRenderer extends ItemRenderer {

	/**
	 * Enabling and hiding the overlay run after super returns, so they override whatever the
	 * parent constructor set.
	 */
	public BaseRowRenderer(GraphicsContext g, AbstractTimelineWidget4 timelineWidget, RenderContext topLevel, NoteSelection noteSelection, LongRectangle clipBounds) {
		super(g, timelineWidget, topLevel, noteSelection, clipBounds);
		setEnabled(true);
		setOverlayVisible(false);
	}

	/**
	 * Left empty: row renderers draw no clip body here, only items through drawItem.
	 */
	@Override
	protected void drawClipBody(GraphicsContext g, ClipContent clip, ParameterHost parent, PlaceholderItem ph, MidiNoteTarget target, int layerIndex, double x, double y, double w, double h,
			double xs, double ds, boolean isStored, boolean selected, boolean visible,
			boolean leftCutVisible, boolean rightCutVisible, DoubleRectangle posRect) {
		
	}

	/**
	 * Draws one item of a row in a render pass, as drawItem does for a note but with no clip time: the
	 * item's bounds come from its span, and its body is drawn as the note it is.
	 */
	public void drawItem(final RenderPass pass, final ItemFilter item, final PaintTarget obj, final MidiNoteTarget rc,
			final double start, final double end, final double sceneXStart, final double sceneXPx, final double scroll,
			final int mouseX, final boolean hovered, final boolean showRange, final boolean boldOutline,
			final boolean bypassed, final boolean lastItem, final boolean selected) {
		// The bounds are computed before the body is drawn and are passed to drawItemBody as its
		// last argument.
		final DoubleRectangle modeledBounds = getItemBounds(item, obj, mouseX, start, sceneXStart, end, sceneXPx, scroll);
		// The casts throw ClassCastException unless item is a Note and obj a SelectionMarker.
		drawItemBody(getGraphics(), (Note) item, (SelectionMarker) obj, rc, mouseX, start, end, sceneXStart, sceneXPx,
				scroll, boldOutline, bypassed, showRange, hovered, lastItem, modeledBounds);
	}

	/** As the render-pass drawItem, for an item drawn in a parameter's context (the indexed lanes). */
	public void drawItem(final ParameterContext context, final ItemFilter item, final PaintTarget obj, final MidiNoteTarget rc,
			final double start, final double end, final double sceneXStart, final double sceneXPx, final double scroll,
			final int mouseX, final boolean hovered, final boolean showRange, final boolean boldOutline,
			final boolean bypassed, final boolean lastItem, final boolean selected) {
		// Same steps and casts as the render-pass overload, so items here must also be a Note with
		// a SelectionMarker target.
		final DoubleRectangle modeledBounds = getItemBounds(item, obj, mouseX, start, sceneXStart, end, sceneXPx, scroll);
		drawItemBody(getGraphics(), (Note) item, (SelectionMarker) obj, rc, mouseX, start, end, sceneXStart, sceneXPx,
				scroll, boldOutline, bypassed, showRange, hovered, lastItem, modeledBounds);
	}

}
