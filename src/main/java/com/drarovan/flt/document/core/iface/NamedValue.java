package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;

/**
 * A context that exposes one text value.
 */
public interface NamedValue extends Context2 {
	 String getText();

}
