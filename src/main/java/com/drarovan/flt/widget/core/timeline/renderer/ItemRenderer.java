package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Base class for item renderers that belong to a timeline widget.
 */
public abstract class ItemRenderer extends AbstractItemRenderer implements unnamed.TimelineRenderer {
	/**
	 * Inset of three pixels kept for subclasses.
	 */
	final int margin = 3;
	protected NoteSelection clipModel;
	private int cachedWidth;

	public ItemRenderer(GraphicsContext gfx, AbstractTimelineWidget4 widget, RenderContext renderContext,
			NoteSelection clipModel, LongRectangle bounds) {
		super(gfx, widget, renderContext, null, bounds);
		this.clipModel = clipModel;
		// Width is taken once, when the renderer is built, as 21 units scaled for the display;
		// later scale changes do not update it.
		cachedWidth = (int) scale(21);
	}

	@Override
	public boolean isInteractive() {
		return false;
	}

	@Override
	protected int getLineWidth() {
		return 1;
	}

	@Override
	protected boolean isEnabledInProject() {
		// The renderer counts as enabled when the base class says so, or whenever the timeline
		// model is inactive.
		return super.isEnabledInProject() || !getTimeline().getModel().isActive();
	}

	public TimelineWidget2 getTimeline() {
		// The model passed at construction must be a TimelineWidget2, or this cast fails.
		return (TimelineWidget2) super.getModel();
	}

	public int getCachedWidth() {
		return cachedWidth;
	}

	@Override
	public Component getModel() {
		return getTimeline();
	}

}
