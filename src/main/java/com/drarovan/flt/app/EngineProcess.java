/*
 * Runs the application's own engine process and tracks whether it is up in readyFlag. The flag
 * starts false, is set true when the process starts, and is set false again on the event thread
 * once the process exits or fails. Paths, debug level and the argument all come from the owning
 * application.
 */
package com.drarovan.flt.app;

import java.io.File;

import org.apache.commons.exec.CommandLine;

import unnamed.BooleanSetting2;
import unnamed.BooleanValue;
import unnamed.Diagnostics;
import unnamed.ProcessRunner;

class EngineProcess extends ProcessRunner {
  private final FloatMainApplication owner;
  private BooleanValue readyFlag = new BooleanSetting2(false);

  protected EngineProcess(FloatMainApplication owner) {
    this.owner = owner;
  }

  protected void prepareCommand(CommandLine commandLine) {
    super.prepareCommand(commandLine);
    // Appended after whatever the base class added, so the DPI mode follows the base arguments.
    commandLine.addArgument(this.owner.isDpiAware()?"dpi-aware":"not-dpi-aware");
  }

  public int getArgument() {
    return this.owner.getEngineConfig().getArgument();
  }

  public File getEngineFile() {
    return this.owner.getEngineExecutableFile();
  }

  public File getAssertsFile() {
    return this.owner.getAssertsFile();
  }

  public File getLogFile() {
    return this.owner.getEngineLogFile();
  }

  public boolean isDebugEnabled() {
    return this.owner.getDebugLevel() > 0;
  }

  public BooleanValue getReadyFlag() {
    return this.readyFlag;
  }

  protected void onStarted() {
    super.onStarted();

    assert Diagnostics.check(this.owner.isEventThread());

    this.readyFlag.setBoolValue(true);
  }

  protected void onExited() {
    super.onExited();
    this.owner.runOnEventThread(() -> {
      this.onProcessStopped("Process exited");
    });
  }

  protected void onError(String message) {
    super.onError(message);
    this.owner.runOnEventThread(() -> {
      this.onProcessStopped(message);
    });
    // The stop is queued to the event thread, but the failure handler runs at once on the calling
    // thread. It is skipped while the application is quitting, so shutting down does not trigger
    // failure handling.
    if(!this.owner.isQuitting()) {
      this.owner.handleEngineFailure();
    }

  }

  private void onProcessStopped(String message) {
    assert Diagnostics.verify(this.owner.isEventThread());

    this.readyFlag.setBoolValue(false);
    this.owner.onEngineStopped(message);
  }
}
