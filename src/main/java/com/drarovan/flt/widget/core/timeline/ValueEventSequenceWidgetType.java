/*
 * Registers the value event sequence widget type as one shared instance with its name and id. It
 * sits in the core/timeline category, is laid out with sequenceLayout and uses AutomationLaneBase
 * as its content class.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

public class ValueEventSequenceWidgetType extends EventSequenceWidgetType {
	public static final ValueEventSequenceWidgetType INSTANCE = new ValueEventSequenceWidgetType();

	private ValueEventSequenceWidgetType() {
		this("value_event_sequence_widget", 2770);
	}

	protected ValueEventSequenceWidgetType(String name, int id) {
		super(name, id);
	}

	@Override
	public void initLayout() {
		applyLayout(sequenceLayout);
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
		return AutomationLaneBase.class;
	}

	@Override
	public String getCategory() {
		return "core/timeline";
	}
}
