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

	/** The run of automation being drawn: its time range and value (key) range, between begin and end. */
	private double runStart;
	private double runEnd;
	private int runMinValue;
	private int runMaxValue;
	private boolean running;

	/** The plain pass draws the primary automation targets; an overlay-mode pass the secondary ones. */
	@Override
	public boolean showsPrimary() {
		return !isOptionSet("overlayMode", false);
	}

	@Override
	public boolean showsSecondary() {
		return isOptionSet("overlayMode", false);
	}

	/** Lanes are drawn in detail unless the area is narrow or the pass is simplified. */
	@Override
	public boolean isDetailed() {
		return !isNarrow() && !isOptionSet("simplified", false);
	}

	/** A dimmed pass draws the locked lanes apart, over the others. */
	@Override
	public boolean splitsLocked() {
		return isOptionSet("dimmed", false);
	}

	/** 1 when the pass draws the points of the lanes, 0 when it draws their lines. */
	@Override
	public int getDrawMode() {
		return isOptionSet("drawPoints", false) ? 1 : 0;
	}

	/** The pass's drawing options as flags: 1 dimmed, 2 highlighted, 4 dashed, 8 selected. */
	@Override
	public int getDrawFlags() {
		int flags = 0;
		if (isOptionSet("dimmed", false)) {
			flags |= 1;
		}
		if (isOptionSet("highlighted", false)) {
			flags |= 2;
		}
		if (isOptionSet("dashed", false)) {
			flags |= 4;
		}
		if (isSelected()) {
			flags |= 8;
		}
		return flags;
	}

	/** The overlay is drawn while the renderer shows it over the items. */
	@Override
	public boolean hasOverlay() {
		return isOverlayVisible();
	}

	/** A fast pass draws no overlay. */
	@Override
	public boolean isOverlaySuppressed() {
		return isOptionSet("fastMode", false);
	}

	/** A run of automation from start to end begins, over values from minValue to maxValue. */
	@Override
	public void begin(final double start, final double end, final int minValue, final int maxValue) {
		this.runStart = start;
		this.runEnd = end;
		this.runMinValue = minValue;
		this.runMaxValue = maxValue;
		this.running = true;
	}

	@Override
	public void end() {
		this.running = false;
	}

}
