/*
 * Adapts a generic event callback to an automation lane widget: every event is cast to ValuePair3
 * and makes the widget refresh.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.EventCallback;
import unnamed.ValuePair3;

class EventForwarder implements EventCallback
{
	EventForwarder(final AutomationLaneWidget target)
	{
		this.target = target;
	}

	public void handleEvent(final ValuePair3 evt)
	{
		target.refresh();
	}

	@Override
	public void eventOccurred(final Object event)
	{
		handleEvent((ValuePair3)event);
	}

	final AutomationLaneWidget target;
}
