/*
 * Context for a modulator: name, enabled and active flags, value and depth, a signal observable, a
 * target clip handle and a reset.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.ClipHandle;
import com.drarovan.ramona.core.Context2;
import unnamed.Observable;
import com.drarovan.ramona.core.Value;

public interface ModulatorSource extends Context2 {

	String getName();
	boolean isEnabled();
	Value getValue();
	Observable getSignal();
	ClipHandle getTarget();
	boolean isActive();
	Value getDepth();
	void reset();

}
