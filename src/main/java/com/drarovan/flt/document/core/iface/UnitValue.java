/*
 * Context that offers a quantity and the text of its symbol.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;

import unnamed.Quantity;

public interface UnitValue extends Context2 {
	Quantity getQuantity();

	String getSymbol();
}
