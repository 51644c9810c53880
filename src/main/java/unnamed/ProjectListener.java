package unnamed;

import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.document.core.master.device.AutomatableParameter;
import com.drarovan.flt.document.core.master.device.AutomationEvent;

import java.io.File;

/**
 * The host a project runs in: it hears the project's life cycle and answers what the project
 * needs from its surroundings (audio setup, engine files, unique names).
 */
public interface ProjectListener {
  boolean isStandalone();

  boolean isHeadlessMode();

  void onProjectOpen(Project project, Completion completion);

  void onProjectSave(Project project, String path);

  void onProjectError(Project project, String error);

  void onProjectClose(Project project);

  void onProjectDirty(Project project);

  void onProjectReady(Project project);

  void onProjectActivate(boolean active, Project project);

  void onProjectUnload(Project project);

  void onProjectRename(Project project, String name);

  /** Called once a device's project finished loading; hosts that do not care ignore it. */
  default void projectLoaded(Project project) {
  }

  AudioConfig createAudioConfig();

  SampleBitDepth getSampleFormat(Project project);

  void runWithFallback(Project project, String target, Runnable runnable, Runnable fallback);

  void onAutomationEvent(AutomationEvent event);

  boolean isProjectRecording(Project project);

  boolean isProjectSaving(Project project);

  File getEngineLogFile();

  File getNextEngineAssertsFile(Project project);

  boolean isEngineActive();

  /** A host is active while its audio engine is. */
  default boolean isActive() {
    return isEngineActive();
  }

  String getUniqueName(DeviceRef ref, String original, String context);

  boolean isDeviceRef(DeviceRef ref);

  void onPluginStateError(String message, Runnable onCompleted);

  void onModuleGridChanged(AutomatableParameter parameter, int width, int height);
}
