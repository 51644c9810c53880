package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;

import unnamed.Track2;
import unnamed.Project;
import unnamed.PluginLoadState;
import unnamed.Asserts;
import unnamed.PluginStateRepository;

/**
 * Limits how many plugin devices load at once; the rest wait in FIFO order. One progress tracker
 * lives from the first enqueue until both lists are empty.
 */
public class DeviceLoadQueue {
  public DeviceLoadQueue(Project project, LoadMode mode) {
    assert Asserts.check(project != null);

    this.project = project;
    this.mode = mode;
  }

  public Project getProject() {
    return project;
  }

  public LoadMode getMode() {
    return mode;
  }

  protected void enqueue(AbstractPluginDevice plugin) {
    assert Asserts.check(project.isOpen());
    assert Asserts.check(project.isActive());
    assert Asserts.check(plugin != null);
    assert Asserts.check(plugin.getProject() == project);
    assert Asserts.check(plugin.getLoadState() != PluginLoadState.LOADING);
    assert Asserts.check(plugin.getLoadState() != PluginLoadState.QUEUED_FOR_LOADING);
    assert Asserts.check(!plugin.getPluginKey().isEmpty());
    assert Asserts.check(!queued.contains(plugin));
    assert Asserts.check(!loading.contains(plugin));
    assert Asserts.check(plugin.getAncestor(Track2.class) != null);
    assert Asserts.check(!((Track2) plugin.getAncestor(Track2.class)).isDeleted());

    // Start the load progress tracker if needed
    if (loading.isEmpty() && queued.isEmpty()) {
      assert Asserts.check(progressTracker == null);
      progressTracker = new PluginLoadTask(this);
      loadStartTime = System.currentTimeMillis();
      progressTracker.start();
    } else {
      assert Asserts.check(progressTracker != null);
      progressTracker.incrementTotal();
    }

    // Determine where to queue the device
    final int maxNumLoad = maxLoading;
    if (loading.size() < maxNumLoad) {
      // Load immediately
      startLoading(plugin);
    } else {
      // Queue the device for loading
      queued.add(plugin);
      plugin.queueForLoading(project);
    }
  }

  /**
   * Only removes the device from the queue; the tracker total is not lowered, and the device's
   * load state is left to the caller.
   */
  protected void cancel(AbstractPluginDevice plugin) {
    assert Asserts.check(plugin != null);
    assert Asserts.check(plugin.getLoadState() == PluginLoadState.QUEUED_FOR_LOADING);
    assert Asserts.check(queued.contains(plugin));


    // Remove the device from the queue
    queued.remove(plugin);
  }

  private void startLoading(AbstractPluginDevice plugin) {
    assert Asserts.check(project.isOpen());
    assert Asserts.check(plugin != null);
    assert Asserts.check(plugin.getProject() == project);
    assert Asserts.check(!queued.contains(plugin));
    assert Asserts.check(!loading.contains(plugin));
    assert Asserts.check(progressTracker != null);

    // Track the device as loading
    loading.add(plugin);

    // Determine the properties for the load attempt
    final boolean needsDeferredLoad = needsDeferredLoad(plugin);
    final String scope = resolveScope(plugin, needsDeferredLoad);
    plugin.beginLoading(project, scope, needsDeferredLoad);

    // Mark the project as loading plugins when loading the full project
    if (mode == LoadMode.PROJECT && !project.isLoadingPlugins()) {
      project.setLoadingPlugins(true);
    }

    // Ensure the device is now loading
    assert Asserts.check(plugin.getLoadState() == PluginLoadState.LOADING);
  }

  protected void onFinished(AbstractPluginDevice plugin) {
    assert Asserts.check(project.isOpen());
    assert Asserts.check(plugin != null);
    assert Asserts.check(plugin.getLoadState() != PluginLoadState.LOADING);
    assert Asserts.check(plugin.getLoadState() != PluginLoadState.QUEUED_FOR_LOADING);
    assert Asserts.check(loading.contains(plugin));
    assert Asserts.check(progressTracker != null);

    // Remove the device from the loading list
    loading.remove(plugin);
    progressTracker.incrementDone();

    // Start loading the next items in the queue
    while (loading.size() < maxLoading && !queued.isEmpty()) {
      // Load the first device in the queue
      startLoading((AbstractPluginDevice) queued.remove(0));
    }

    // End the progress tracker if done
    if (loading.isEmpty() && queued.isEmpty()) {
      // Dropping the tracker lets the next enqueue see an idle queue and start a new batch.
      progressTracker = null;

      // Clear the project's plugin loading flag
      if (mode == LoadMode.PROJECT) {
        project.setLoadingPlugins(false);
      }

      // Total load duration
      long duration = System.currentTimeMillis() - loadStartTime;
    }
  }

  private String resolveScope(AbstractPluginDevice plugin, boolean deferLoad) {
    if (mode == LoadMode.BROWSER) {
      // Browser scope when only loading in the browser
      return "browser";
    } else if (deferLoad) {
      // Full scope if the plugin is loaded lazily
      return "all";
    } else {
      // Let the repository pick the plugin's scope
      final PluginStateRepository pluginStateRepository = project.getPluginStateRepository();
      assert Asserts.check(pluginStateRepository != null);
      // Without a repository the full "all" scope is used, the same as for deferred loads.
      return pluginStateRepository == null ? "all" : pluginStateRepository.getScope(plugin.getPluginInfo(), plugin.getPluginState(), plugin.getName());
    }
  }

  private boolean needsDeferredLoad(AbstractPluginDevice plugin) {
    if (mode == LoadMode.BROWSER) {
      // Never defer loading within the browser
      return false;
    } else if (!plugin.supportsDeferredLoad()) {
      // The plugin does not support lazy loading
      return false;
    } else {
      // Check whether the plugin may be loaded lazily
      final PluginStateRepository pluginStateRepository = project.getPluginStateRepository();
      assert Asserts.check(pluginStateRepository != null);
      return pluginStateRepository == null ? false
          : pluginStateRepository.allowsDeferredLoad(plugin.getPluginInfo());
    }

  }

  private final List queued = new ArrayList();
  private final List loading = new ArrayList();
  private final Project project;
  private final LoadMode mode;
  /**
   * Half again the processor count, at least 1: 4 cores give 4*3/2 = 6, and 1 core gives 1*3/2 =
   * 1.
   */
  private final int maxLoading = Math.max(1, Runtime.getRuntime().availableProcessors()) * 3 / 2;
  private PluginLoadTask progressTracker;
  private long loadStartTime;
}
