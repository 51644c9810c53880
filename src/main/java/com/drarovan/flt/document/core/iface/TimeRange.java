/*
 * Context with a start and an end, both given as doubles.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;

public interface TimeRange extends Context2 {
	double getStart();
	double getEnd();
}
