package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;

/**
 * Decides per content node whether it passes the filter.
 */
public interface ElementFilter extends BaseFilter {
	boolean accepts(ContentNode p_object);
}
