/*
 * Base class for test helpers that insert the current selection into a project and wait for the
 * insert to finish. insertSelection moves the work to the event thread, where the target's group
 * is checked and resolved into a session. The session is then tried at an insertion point that
 * each subclass creates. Meanwhile the test thread waits up to 10 seconds on the shared completion
 * object.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.ramona.core.Group;

import java.util.concurrent.TimeUnit;

import unnamed.Session;
import unnamed.Element2;
import unnamed.Invariants;
import unnamed.InsertTarget;
import unnamed.InsertCompletion;

public abstract class TestInsertion extends TestComponent {

    protected TestInsertion(DrarovanStudioTest test) {
        super(test);
    }

    public final void insertSelection(TestItemSelection selection, int submitFlags) {
        InsertCompletion ic = new InsertCompletion();
        runOnEventThread(() -> {
            insertItem((InsertTarget) selection.getObject(), submitFlags, ic);
        });
        // Blocks the calling thread for up to 10 seconds on the completion object handed to the
        // insert.
        waitFor("Insert to complete", ic, 10, TimeUnit.SECONDS);
    }

    protected void insertItem(InsertTarget insertItem, int submitFlags, InsertCompletion insertCompletion) {
        assert Invariants.isTrue(isEventDispatchThread());
        Group group = insertItem.getGroup();
        check(group).isNotNull();
        Session insertSession = insertItem.resolve(group);
        insertRaw(insertSession, submitFlags, insertCompletion);
    }

    private void insertRaw(Session session, int submitFlags, InsertCompletion insertCompletion) {
        assert Invariants.isTrue(isEventDispatchThread());
        check(session).isNotNull();
        // The insert passes this check only if tryInsert returns true.
        check(createInsertionPoint().tryInsert(session, submitFlags, insertCompletion));
    }

    protected abstract Element2 createInsertionPoint();

    public final void insertAt(Canvas canvas, int submitFlags) {
        insertSelection(canvas.getSelection(), submitFlags);
    }

    public final void insert(Canvas canvas) {
        // Uses submit flags of 0.
        insertAt(canvas, 0);
    }
}
