package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Marker type for Context2 views that adds no members.
 */
public interface CoreObjectView
extends Context2 {
}
