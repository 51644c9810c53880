/*
 * Context that offers an untyped list of items.
 */
package com.drarovan.flt.document.core.iface;

import java.util.List;

import com.drarovan.ramona.core.Context2;

public interface ItemList extends Context2 {
	List getItems();

}
