/*
 * Context that offers a title string and a description string.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;

public interface DisplayName extends Context2 {

	String getTitle();
	String getDescription();
}
