/*
 * Selection of items in a project model, built only through create in the shown code.
 */
package unnamed;

import com.drarovan.ramona.core.ProjectModel;

import java.util.List;

public class SelectionSet extends SelectionBase {

    public static SelectionSet create(final ProjectModel parentDocument, final List selection) {
        final SelectionSet selectionSet = new SelectionSet();
        // Order matters: initialize hands the model and list to initSelection before
        // completeInitialization runs, and the assertion then requires an initialized set.
        selectionSet.initialize(parentDocument, selection);

        selectionSet.completeInitialization();

        assert StateChecks.check(selectionSet.isInitialized());
        return selectionSet;
    }

    protected SelectionSet() { super(); }

    protected final void initialize(final ProjectModel parentDocument, final List selection) {
        initSelection(parentDocument, selection);
    }

    /**
     * candidate must be non-null (asserted); membership is decided by contains on the inherited
     * items.
     */
    public boolean containsItem(final SelectableItem candidate) {
        assert StateChecks.check(candidate != null);
        return items.contains(candidate);
    }
}
