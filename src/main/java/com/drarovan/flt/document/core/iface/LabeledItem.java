package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Bounds;
import com.drarovan.ramona.core.Context2;

/**
 * A context with a display label and bounds.
 */
public interface LabeledItem extends Context2 {
	String getLabel();
	Bounds getBounds();

	/** The item's label as the value a tree or list shows. */
	default unnamed.LabelValue getName() {
		return new unnamed.StringLabel(getLabel());
	}
}
