/*
 * Sorts render items by ascending size() with Integer.compare, which cannot overflow the way
 * subtracting the two sizes could.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import java.util.Comparator;

/**
 * Orders render items by {@link RenderItem#size()}.
 */
final class ItemIndexComparator implements Comparator<RenderItem> {

	@Override
	public int compare(final RenderItem o1, final RenderItem o2) {
		return Integer.compare(o1.size(), o2.size());
	}
}
