/*
 * Callbacks for selection updates, commit, cancel, and setting a value on a group.
 */
package unnamed;

import java.util.List;

public interface SelectionHandler extends ObjectStore, SelectionPart {

	void onSelectionUpdate(List selectedItems);

	void onCommit();

	void onCancel();

	void onValueSet(com.drarovan.ramona.core.Group group, double newValue);
}
