package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;

/**
 * Decides per content node whether it passes the filter.
 */
public interface ElementFilter extends BaseFilter {
	boolean accepts(ContentNode node);

	/**
	 * The timeline item the filter stands for; a ruler that cannot select takes its item from it.
	 */
	TimelineItem getItem();
}
