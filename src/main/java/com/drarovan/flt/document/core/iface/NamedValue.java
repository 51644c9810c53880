package com.drarovan.flt.document.core.iface;

import com.drarovan.ramona.core.Context2;

/**
 * A context that exposes one text value.
 */
public interface NamedValue extends Context2 {
	 String getText();

	/** The name the value goes by in a path of names (see unnamed.PathResolver): its text. */
	default String getPathName() {
		return getText();
	}

	/** Whether the ancestor is among the groups above this one. */
	default boolean isDescendantOf(final Object ancestor) {
		Object it = this instanceof com.drarovan.ramona.core.Group ? ((com.drarovan.ramona.core.Group) this).getParentObject() : null;
		while (it != null) {
			if (it == ancestor) {
				return true;
			}
			it = it instanceof com.drarovan.ramona.core.Group ? ((com.drarovan.ramona.core.Group) it).getParentObject() : null;
		}
		return false;
	}

	/** The name the value is shown under after its owner's name: its text. */
	default String getValueName() {
		return getText();
	}
}
