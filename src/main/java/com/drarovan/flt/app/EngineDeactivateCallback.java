package com.drarovan.flt.app;

import unnamed.CompletionListener;
import unnamed.Diagnostics;

class EngineDeactivateCallback implements CompletionListener {
  final AppContext owner;
  final ResultCallback engine;

  EngineDeactivateCallback(AppContext owner, ResultCallback engine) {
    this.owner = owner;
    this.engine = engine;
  }

  /**
   * Whether it fails or completes, the pending deactivation must belong to this engine, and it is
   * cleared.
   */
  public void onFailure(Exception error) {
    assert Diagnostics.check(this.owner.deactivatingEngine == this.engine);

    this.owner.deactivatingEngine = null;
    if(this.owner.activeSession != null) {
      // On failure the error appears in the active project instead of deactivation being retried.
      this.owner.activeSession.getProject().showErrorMessage("Could not deactivate engine from current project: " + error.getMessage());
    }

  }

  public void onComplete() {
    assert Diagnostics.check(this.owner.getConnectedSession() == null);

    assert Diagnostics.check(this.owner.deactivatingEngine == this.engine);

    this.owner.deactivatingEngine = null;
    if(this.owner.activeSession != null) {
      // On success, deactivation continues only if a session is still active.
      AppContext.deactivateEngine(this.owner);
    }

  }
}
