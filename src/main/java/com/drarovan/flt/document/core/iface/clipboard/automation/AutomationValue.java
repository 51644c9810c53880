package com.drarovan.flt.document.core.iface.clipboard.automation;

/**
 * Adds no methods; only a distinct subtype of AutomationRange.
 */
public interface AutomationValue extends AutomationRange
{

	/** The automation curve of the value. */
	unnamed.AutomationCurve getAutomation();
}
