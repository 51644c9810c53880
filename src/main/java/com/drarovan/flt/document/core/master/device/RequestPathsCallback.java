/*
 * Takes the modules produced for a module's outgoing paths and inserts them after that module as a
 * chain. Each value goes after the one inserted before it, so for values A and B the grid reads
 * module, A, B. A failed result inserts nothing.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.NamedModule;
import unnamed.TaskResult;

/**
 * Inserts the modules that a module asked for after it, each feeding the next.
 */
class RequestPathsCallback implements PathCallback {
    final ModuleGrid grid;
    final NamedModule module;

    RequestPathsCallback(final ModuleGrid grid, final NamedModule module) {
        this.grid = grid;
        this.module = module;
    }

    @Override
    public void onResult(final TaskResult result) {
        if (result.isFailed()) {
            return;
        }
        // previous moves along, so each new module lands after the last one inserted rather than
        // straight after module.
        GridModule previous = (GridModule) module;
        for (final Object value : result.getValues()) {
            grid.insertModuleAfter(previous, (GridModule) value);
            previous = (GridModule) value;
        }
    }
}
