/*
 * Checks, off the main thread, whether a plug-in file is DPI aware, then hands the answer back to
 * the main thread so loading can continue. It is built on the main thread while the loader is
 * writable and in the LOADING state. run performs the check on a shared single-thread executor. It
 * then posts applyResult to the loader's UI runner, which calls startLoadingFromFile with the
 * stored options and the check's result.
 */
package com.drarovan.flt.document.core.master.device;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.Asserts;
import unnamed.PluginLoadState;
import unnamed.PluginMetadataRegistry;
import unnamed.Project;
import unnamed.Task;
import unnamed.ThreadBoundRunner;
import unnamed.UndoRegistry;

class DpiAwarenessCheckTask extends Task {
    private final ThreadBoundRunner uiExecutor;

    private final AbstractPluginDevice loader;

    private final File file;

    private final String pluginId;

    private final boolean strict;

    private final String label;

    private final boolean flag;

    /**
     * Shared by every instance; with one thread, DPI checks run one at a time in the order they
     * are submitted.
     */
    private static final Executor dpiExecutor;

    static {
        dpiExecutor = Executors.newSingleThreadExecutor();
    }

    public DpiAwarenessCheckTask(
        final AbstractPluginDevice loader,
        final File file,
        final boolean strict,
        final String label,
        final boolean flag,
        final Project project) {
        // The task title is built from the file's simple name, for example "Checking plug-in DPI
        // awareness for synth.dll".
        super(project.getTaskOwner(), (new StringBuilder()).append("Checking plug-in DPI awareness for ").append(file.getName()).toString(), dpiExecutor);
        assert (Asserts.check(loader.isWritable()));

        assert (Asserts.check(PluginMetadataRegistry.isDpiAware()));

        assert (Asserts.check(UndoRegistry.isReady()));

        assert (Asserts.check(loader.getLoadState() == PluginLoadState.LOADING));

        this.loader = loader;
        this.file = file;
        this.pluginId = loader.getPluginInfo().getId();
        this.strict = strict;
        this.uiExecutor = loader.getUiRunner();
        this.label = label;
        this.flag = flag;
        // The constructor must run on the main thread, because run later asserts the opposite and
        // applyResult posts back to this same runner.
        assert (Asserts.check(this.uiExecutor.isMainThread()));
    }

    @Override
    public void run() {
        assert (Asserts.check(!this.uiExecutor.isMainThread()));

        // The potentially slow check happens here, on the executor thread, so the main thread is
        // not blocked.
        final boolean dpiAware =
            this.loader.checkDpiAwareness(this.file, this.strict);
        // Only the boolean result crosses threads; the rest of the loading step is posted to run
        // on the main thread.
        this.uiExecutor.postTask(() -> {
            this.applyResult(dpiAware);
        });
    }

    private void applyResult(final boolean dpiAware) {
        assert (Asserts.check(this.uiExecutor.isMainThread()));

        // Continues the load with the original strict, label and flag arguments plus the measured
        // DPI awareness.
        this.loader.startLoadingFromFile(
            this.file,
            this.strict,
            dpiAware,
            this.label,
            this.flag);
    }
}
