/*
 * Completion listener for deactivating an engine from the current project. On either outcome it
 * clears the application's licenseFile reference, which the assertions expect to still be this
 * engine. On success it connects the pending project, and on failure it reports the error on the
 * active document's project.
 */
package com.drarovan.flt.app;

import unnamed.CompletionListener;
import unnamed.Diagnostics;

class EngineDeactivateCallback implements CompletionListener {
  final FloatMainApplication owner;
  final ResultCallback engine;

  EngineDeactivateCallback(FloatMainApplication owner, ResultCallback engine) {
    this.owner = owner;
    this.engine = engine;
  }

  public void onFailure(Exception error) {
    assert Diagnostics.check(this.owner.licenseFile == this.engine);

    this.owner.licenseFile = null;
    if(this.owner.activeDocument2 != null) {
      this.owner.activeDocument2.getProject().showErrorMessage("Could not deactivate engine from current project: " + error.getMessage());
    }

  }

  public void onComplete() {
    assert Diagnostics.check(this.owner.findConnectedSession() == null);

    assert Diagnostics.check(this.owner.licenseFile == this.engine);

    this.owner.licenseFile = null;
    if(this.owner.activeDocument2 != null) {
      this.owner.connectPendingProject();
    }

  }
}
