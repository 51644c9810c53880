/*
 * Read-only view of an automation span: start, end, duration and its modulated parameter curve.
 */
package com.drarovan.flt.document.core.iface.clipboard.automation;

import com.drarovan.ramona.core.Context2;

import unnamed.ModulatedParameter;

public interface AutomationRange extends Context2
{
	public double getStart();

	public double getEnd();
	
	public ModulatedParameter getCurve();
	
	public double getDuration();
}
