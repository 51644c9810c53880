/*
 * Listens for attribute values about to change and, for two particular parameters (a string
 * parameter with ID 3284 and an enum parameter with ID 24), asks AbstractDocumentView to apply the
 * view's pending refresh; changes to any other parameter are ignored.
 */
package unnamed;

import com.drarovan.ramona.core.ChangeListenerBase;
import com.drarovan.ramona.core.EnumValue;
import com.drarovan.ramona.core.Group;

class AttributeChangeListener extends ChangeListenerBase {
    final AbstractDocumentView view;

    AttributeChangeListener(final AbstractDocumentView view) {
        this.view = view;
    }

    @Override
    public void aboutToChangeAttributeValue(final StringParameter stringParameter, final Group group, final String s) {
        if (stringParameter.getId() == 3284) {
            AbstractDocumentView.applyPendingRefresh(this.view);
        }
    }

    @Override
    public void aboutToChangeAttributeValue(final EnumParameter enumParameter, final Group group, final EnumValue enumValue) {
        if (enumParameter.getId() == 24) {
            AbstractDocumentView.applyPendingRefresh(this.view);
        }
    }
}
