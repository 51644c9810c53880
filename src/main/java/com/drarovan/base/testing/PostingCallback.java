/*
 * Wraps a completion so that its success and failure calls do not run where they arrive. Each is
 * posted through the test runner to its event thread, where the wrapped completion then runs.
 */
package com.drarovan.base.testing;

import unnamed.Completion;

class PostingCallback implements Completion {
    final Completion delegate;
    final TestRunner dispatcher;

    PostingCallback(TestRunner dispatcher, Completion callback) {
        this.dispatcher = dispatcher;
        this.delegate = callback;
    }

    @Override
    public void onFailure(final Exception error) {
        dispatcher.postToEventThread(() -> delegate.onFailure(error));
    }

    @Override
    public void onSuccess() {
        dispatcher.postToEventThread(() -> delegate.onSuccess());
    }
}
