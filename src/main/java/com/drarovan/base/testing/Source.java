package com.drarovan.base.testing;

import unnamed.Completion;
import unnamed.EventScope;

/**
 * A completion of a running test that hands the result on within a new event scope of the test's
 * runner, so what the wrapped completion raises belongs to the test.
 */
final class Source implements Completion {

    private final TestRunner runner;
    private final Completion completion;

    Source(TestRunner runner, Completion completion) {
        this.runner = runner;
        this.completion = completion;
    }

    @Override
    public void onSuccess() {
        EventScope.enter(runner.createEventScope());
        try {
            completion.onSuccess();
        } finally {
            EventScope.exit();
        }
    }

    @Override
    public void onFailure(Exception error) {
        EventScope.enter(runner.createEventScope());
        try {
            completion.onFailure(error);
        } finally {
            EventScope.exit();
        }
    }
}
