/*
 * Extends a simple note renderer to show selected items. Before each item is drawn, prepareDraw
 * records whether the item's owner is bypassed for the given highlight flag. getDimmedColor and
 * getFillColor read that field, so prepareDraw must run before each item is painted. Items that
 * are not highlighted use half-blended black when hovered and a darker noteColor as fill.
 * Highlighted items use plain black when hovered and the inherited fill colour.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.CrossingSource;
import unnamed.EditEvent;
import unnamed.HighlightFlag;
import unnamed.ItemFilter;
import unnamed.ModulatedParameter;
import unnamed.PaintTarget;
import unnamed.ParameterHost;
import unnamed.RenderState;
import unnamed.TimelineItem;
import unnamed.NoteSelection;

public class SelectionRenderer extends AbstractSimpleRenderer {

	/**
	 * Set per item in prepareDraw and read by the colour methods.
	 */
	private boolean highlighted;
	private final HighlightFlag highlightFlag;

	public SelectionRenderer(GraphicsContext gc, AbstractTimelineWidget4 timeline, RenderContext renderContext,
			ItemSource itemSource, NoteSelection selection, LongRectangle bounds, boolean compact, CrossingSource evs,
			long start, int length, HighlightFlag flag) {
		super(gc, timeline, renderContext, itemSource, selection, bounds, compact, evs, start, length);
		this.highlightFlag = flag;
	}

	@Override
	public boolean isEditable(EditEvent ee, PaintTarget fp) {
		// An item is editable exactly when its target is not read-only.
		return !fp.isReadOnly();
	}

	@Override
	public void prepareDraw(double pos, double xx, ModulatedParameter parameter, RenderState state, ItemFilter filter,
			PaintTarget target, boolean selected) {
		// filter must be a ParameterHost, or the cast throws ClassCastException.
		highlighted = ((ParameterHost) filter).isBypassed(highlightFlag);
		if (!highlighted) {
			// Items whose owner is not bypassed are drawn as selected; others keep their own state.
			setSelected(true);
		} else {
			setSelected(selected);
		}
		super.prepareDraw(pos, xx, parameter, state, filter, target, selected);
	}

	@Override
	protected boolean onPrepare() {
		return true;
	}

	@Override
	public Color3 getNoteColor(boolean hovered, boolean drawAlways, ItemFilter ctx, TimelineItem clip) {
		return super.getNoteColor(hovered, drawAlways, ctx, clip);
	}

	@Override
	public Color3 getDimmedColor(Color3 noteColor) {
		if (!highlighted) {
			return Color3.BLACK.blend(0.5f);
		}
		return Color3.BLACK;
	}

	@Override
	public Color3 getFillColor(boolean hovered, boolean drawAlways, ItemFilter ctx, TimelineItem clip) {
		if (!highlighted) {
			return noteColor.darker();
		}
		return super.getFillColor(hovered, drawAlways, ctx, clip);
	}
}
