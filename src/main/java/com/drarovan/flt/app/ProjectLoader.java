package com.drarovan.flt.app;

import unnamed.FailureListener;
import unnamed.Prj;
import unnamed.ResultListener;

/**
 * Told when a project it asked for has loaded or failed to load.
 */
interface ProjectLoader {

  void onProjectLoaded(ResultListener callback, Prj project);

  void onLoadFailed(FailureListener callback, Exception error);

  /**
   * Reads the project file off the main thread (FloatMainApplication.loadProjectFile), then opens a
   * view of it at the slot with the given facets and hands the view, or the error, to the callback.
   */
  static void load(final java.io.File file, final int slot, final unnamed.DocumentHost parent,
          final java.util.Set channels, final unnamed.Callback2 callback) {
    final FloatMainApplication application = FloatMainApplication.getInstance5();
    final Thread loader = new Thread(() -> {
      try {
        final unnamed.LoadedProject loaded = application.loadProjectFile(file);
        application.invokeOnUiThread(() -> application.openLoadedProject(loaded, parent, slot, channels, callback));
      } catch (final Exception e) {
        application.invokeOnUiThread(() -> {
          if (callback != null) {
            callback.onError(e);
          }
        });
      }
    }, "Load " + file.getName());
    loader.setDaemon(true);
    loader.start();
  }
}
