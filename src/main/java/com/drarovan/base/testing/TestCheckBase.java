/*
 * Base for checks that record their outcomes as messages on a root test node. The boolean and
 * string helpers turn a pass or a fail into a passing or failing check message. Every message then
 * passes through one filter in addCheck before it reaches the root.
 */
package com.drarovan.base.testing;

import unnamed.FailingCheck;
import unnamed.FailingStringCheck;
import unnamed.PassingCheck;
import unnamed.PassingStringCheck;
import unnamed.CheckResult;
import unnamed.TestMessage;

public abstract class TestCheckBase {
    protected final TestNode root;
    protected final String name;
    /**
     * When true, passing messages that are not suppressed are dropped instead of recorded.
     */
    private final boolean skipPassing;

    protected TestCheckBase(TestNode root, String name, boolean skipPassing) {
        this.root = root;
        this.name = name;
        this.skipPassing = skipPassing;
    }

    public TestNode getRoot() {
        return root;
    }

    protected final void addCheck(TestMessage message) {
        // Drops a message only when all three hold: skipping is on, its status is ALL_GOOD, and it
        // is not suppressed; with skipping off, every message is kept.
        if (skipPassing && message.getStatus() == CheckResult.ALL_GOOD && !message.isSuppressed()) {
            return;
        }
        root.addCheck(message);
    }

    protected final void addBooleanCheck(String name, boolean passed, boolean suppressed) {
        if (passed) {
            addCheck(new PassingCheck(name));
        } else {
            addCheck(new FailingCheck(
                    name,
                    suppressed));
        }
    }

    protected final void addStringCheck(
            String name,
            String value,
            boolean passed,
            String expected,
            String actual,
            boolean suppressed)
    {
        if (passed) {
            addCheck(new PassingStringCheck(name, actual));
        } else {
            // A failure carries the current thread's stack trace, captured at the moment the check
            // fails.
            addCheck(new FailingStringCheck(name, value, actual, expected, suppressed, false, Thread
                    .currentThread()
                    .getStackTrace()));
        }
    }

    protected final void addNamedCheck(
            String label,
            boolean isMatch,
            String actual,
            String expected,
            boolean isFile)
    {
        // Passes an empty value text and forwards the other arguments, with the last flag going
        // into the suppressed slot.
        addStringCheck(
                label,
                "",
                isMatch,
                actual,
                expected,
                isFile);
    }
}
