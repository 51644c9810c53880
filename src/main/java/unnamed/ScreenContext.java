/*
 * A timeline context that also gives a handle, screen view and reference, and finds view handles
 * by content node or target.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.ScreenView;

public interface ScreenContext extends TimelineContext {

	Handle getHandle();

	ScreenView getView();

	Reference getReference();

	ViewHandle findView(ContentNode node);

	ViewHandle findView(Target receiver);
}
