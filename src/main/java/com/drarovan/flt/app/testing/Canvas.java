package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

import unnamed.ItemContainer;
import unnamed.Project;

/**
 * A test object that items can be inserted onto: its root container, and the project's item
 * selection holding it as the source of an insertion.
 */
public interface Canvas extends HasTest {

    ItemContainer getRoot();

    Object getObject();

    /**
     * The project's item selection, reduced to this canvas's object.
     */
    default TestItemSelection getSelection() {
        final Group group = (Group) getObject();
        final DrarovanStudioTest test = getTest();
        final TestItemSelection selection = (TestItemSelection) test.createTestObject(
            test.get(() -> group.getProject(Project.class).getContext().getItemSelection()), TestItemSelection.class);
        selection.clearSelection();
        if (this instanceof TestModelObject) {
            selection.select((TestModelObject) this);
        }
        return selection;
    }
}
