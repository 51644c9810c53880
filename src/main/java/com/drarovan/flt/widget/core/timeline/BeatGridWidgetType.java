/*
 * Registers the beat grid widget type as one shared instance with its name and id. The type sits
 * in the core/timeline category, is not resizable and is laid out with the default layout.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import unnamed.AbstractTimelineBase;

public class BeatGridWidgetType extends TimelineWidgetType {
	public static final BeatGridWidgetType INSTANCE = new BeatGridWidgetType();

	private BeatGridWidgetType() {
		this("beat_grid_widget", 3014);
	}

	protected BeatGridWidgetType(String name, int id) {
		super(name, id);
	}

	@Override
	public void initLayout() {
		applyLayout(defaultLayout);
	}

	@Override
	protected void applyLayout(List list) {
		super.applyLayout(list);
	}

	@Override
	public void reset() {
		super.reset();
	}

	@Override
	public Class getContentClass() {
		return BeatGridWidget.class;
	}

	protected AbstractTimelineBase createContent() {
		return new BeatGridWidget();
	}

	@Override
	public boolean isResizable() {
		return false;
	}

	@Override
	public String getCategory() {
		return "core/timeline";
	}

	/**
	 * The model and the view each come from a separate createContent call, so they are two
	 * distinct BeatGridWidget objects.
	 */
	@Override
	protected AbstractTimelineBase createModel() {
		return createContent();
	}

	@Override
	protected com.drarovan.ramona.core.Group createView() {
		return createContent();
	}
}
