/*
 * Context with one observable for input and one for output.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;
import unnamed.Observable;

public interface PairedBinding extends Context2 {
	Observable getInput();
	Observable getOutput();
}
