/*
 * Content node that redeclares events and contents with their inherited types.
 */
package com.drarovan.flt.document.core.iface;

import unnamed.ClipEvents;
import unnamed.ContentSet;

public interface TimedNode extends ContentNode {
	@Override
	ClipEvents getEvents();

	@Override
	ContentSet getContents();
}
