package com.drarovan.flt.document.core.iface;

/**
 * Time range whose instances can be compared with each other for ordering.
 */
public interface TrackPosition extends TimeRange, Comparable
{
	/** How long the range lasts, from its start to its end. */
	default double getSpan()
	{
		return getEnd() - getStart();
	}
}
