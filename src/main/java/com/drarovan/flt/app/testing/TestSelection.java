/*
 * Wraps a selection model so tests can select items by their test wrappers or clear the selection.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

import java.util.HashSet;
import java.util.Set;

import unnamed.Assertions;
import unnamed.SelectionModel;

public abstract class TestSelection extends TestModelObject {
    public TestSelection(DrarovanStudioTest test, SelectionModel model) {
        super(test, model);
    }

    public void select(final TestObject... wrappers) {
        execute(() -> {
            selectItems(wrappers);
        });
    }

    private void selectItems(TestObject... wrappers) {
        assert Assertions.isTrue(isAppThread());
        // Each wrapper's object is wrapped as a Group. The set collapses duplicates, and an empty
        // argument list yields an empty selection set.
        Set<Group> deviceChainItems = new HashSet<>(wrappers.length);
        for (TestObject item : wrappers) {
            deviceChainItems.add((Group) wrap(item.getObject(), Group.class));
        }
        ((SelectionModel) this.target).setSelection(deviceChainItems);
    }

    public void clearSelection() {
        execute((Runnable) ((SelectionModel) this.target)::clear);
    }
}
