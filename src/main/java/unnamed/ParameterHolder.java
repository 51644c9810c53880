/*
 * A menu model that supplies its own items and uses its source selection item as its context.
 */
package unnamed;

import java.util.List;

public interface ParameterHolder extends MenuModel {
	SelectionItem getSource();

	@Override
	List getItems();

	@Override
	default com.drarovan.ramona.core.Context2 getContext() {
		return this.getSource();
	}
}
