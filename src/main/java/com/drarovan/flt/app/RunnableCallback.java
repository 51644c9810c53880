/*
 * Completion listener that runs an optional action on success; a null action and any failure are
 * both ignored.
 */
package com.drarovan.flt.app;

import unnamed.CompletionListener;

class RunnableCallback implements CompletionListener {
  final FloatMainApplication owner;
  final Runnable action;

  RunnableCallback(FloatMainApplication owner, Runnable action) {
    this.owner = owner;
    this.action = action;
  }

  public void onComplete() {
    if(this.action != null) {
      this.action.run();
    }

  }

  public void onFailure(Exception error) {
  }
}
