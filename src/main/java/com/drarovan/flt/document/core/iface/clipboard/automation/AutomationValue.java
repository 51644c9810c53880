package com.drarovan.flt.document.core.iface.clipboard.automation;

/**
 * Adds no methods; only a distinct subtype of AutomationRange.
 */
public interface AutomationValue extends AutomationRange
{

	/** The automation curve of the value. */
	unnamed.AutomationCurve getAutomation();

	/** How long the value's region lasts: its duration. */
	default double getLength()
	{
		return getDuration();
	}

	/** The events of the value's region, in time order. */
	unnamed.EventList getEvents();
}
