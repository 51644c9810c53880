/*
 * Context that adds only listener registration; add and remove take the same EventListener type.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;

import unnamed.EventListener;

public interface Transportable extends Context2 {
	void addListener(EventListener listener);
	void removeListener(EventListener listener);

}
