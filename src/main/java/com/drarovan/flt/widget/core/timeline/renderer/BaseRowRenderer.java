package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipContent;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;

/**
 * Row renderer that starts enabled with its overlay hidden and draws no clip body.
 */
public abstract class BaseRowRenderer extends ItemRenderer {

	public BaseRowRenderer(GraphicsContext g, AbstractTimelineWidget4 timelineWidget, RenderContext topLevel, NoteSelection noteSelection, LongRectangle clipBounds) {
		super(g, timelineWidget, topLevel, noteSelection, clipBounds);
		setEnabled(true);
		setOverlayVisible(false);
	}

	/**
	 * Deliberately empty, so rows render without clip contents.
	 */
	@Override
	protected void drawClipBody(GraphicsContext g, ClipContent clip, ParameterHost parent, PlaceholderItem ph, MidiNoteTarget target, int layerIndex, double x, double y, double w, double h,
			double xs, double ds, boolean isStored, boolean selected, boolean visible,
			boolean leftCutVisible, boolean rightCutVisible, DoubleRectangle posRect) {
		
	}

}
