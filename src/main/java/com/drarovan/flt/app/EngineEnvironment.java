/*
 * Engine process base bound to one project's ResultCallback. The executable, asserts file and
 * debug level come from the application singleton, while the log file, project file and project
 * info come from the callback's project storage. Exit and error notices from the process are
 * forwarded to the event thread and recorded as engine messages on the project, if the callback
 * has one.
 */
package com.drarovan.flt.app;

import java.io.File;

import unnamed.Diagnostics;
import unnamed.EngineBinaries;
import unnamed.EngineProcessBase;
import unnamed.Prj;
import unnamed.ProjectInfo;
import unnamed.ProjectStorage;

class EngineEnvironment extends EngineProcessBase {
  private final ResultCallback callback;

  public EngineEnvironment(ResultCallback callback) {
    this.callback = callback;
  }

  public File getEngineFile() {
    return FloatMainApplication.getInstance5().getEngineExecutableFile();
  }

  public File getAssertsFile() {
    return FloatMainApplication.getInstance5().getAssertsFile();
  }

  public File getLogFile() {
    return this.callback.getProject().getStorage().getLogFile();
  }

  public boolean isDebugEnabled() {
    return FloatMainApplication.getInstance5().getDebugLevel() > 0;
  }

  public int getArgument() {
    return FloatMainApplication.getInstance5().getArgumentFor(this.callback);
  }

  /**
   * Without storage, the project counts as having no file and as not temporary, and getProjectFile
   * returns null; getProjectInfo has no such check and needs storage to be present.
   */
  public boolean hasProjectFile() {
    Prj project = this.callback.getProject();
    ProjectStorage storage = project.getStorage();
    return storage != null?storage.hasFile(project):false;
  }

  public boolean isProjectTemporary() {
    Prj project = this.callback.getProject();
    ProjectStorage storage = project.getStorage();
    return storage != null?storage.isTemporary(project):false;
  }

  public File getProjectFile() {
    Prj project = this.callback.getProject();
    ProjectStorage storage = project.getStorage();
    return storage != null?storage.getFile(project):null;
  }

  public ProjectInfo getProjectInfo() {
    Prj project = this.callback.getProject();
    return project.getStorage().getInfo(project);
  }

  /**
   * The flag passed to EngineBinaries.locate is the only difference between the two paths.
   */
  public String getExecutablePath() {
    return EngineBinaries.locate(false).getPath();
  }

  public String getAlternateExecutablePath() {
    return EngineBinaries.locate(true).getPath();
  }

  /**
   * super.onExited runs on the calling thread first; the project lookup is deferred to the event
   * thread, which onProcessExited asserts.
   */
  protected void onExited() {
    super.onExited();
    FloatMainApplication.getInstance5().runOnEventThread(this::onProcessExited);
  }

  private void onProcessExited() {
    assert Diagnostics.check(FloatMainApplication.getInstance5().isEventThread());

    Prj project = this.callback.getProject();
    if(project != null) {
      project.addEngineMessage("Engine process exited with exit code 0");
    }

  }

  protected void onError(String message) {
    super.onError(message);
    FloatMainApplication.getInstance5().runOnEventThread(() -> {
      this.logEngineMessage(message);
    });
  }

  private void logEngineMessage(String message) {
    assert Diagnostics.check(FloatMainApplication.getInstance5().isEventThread());

    Prj project = this.callback.getProject();
    if(project != null) {
      project.addEngineMessage(message);
    }

  }
}
