/*
 * Takes the modules produced for a module's incoming paths and inserts each one before that
 * module, passing false to each insert. A failed result inserts nothing.
 */
package com.drarovan.flt.document.core.master.device;

import unnamed.NamedModule;
import unnamed.TaskResult;

/**
 * Inserts the modules that a module asked to be fed from before it.
 */
class RequestPathsFromCallback implements PathCallback {
    final ModuleGrid grid;
    final NamedModule module;

    RequestPathsFromCallback(final ModuleGrid grid, final NamedModule module) {
        this.grid = grid;
        this.module = module;
    }

    @Override
    public void onResult(final TaskResult result) {
        if (result.isFailed()) {
            return;
        }
        for (final Object value : result.getValues()) {
            // If each insert lands directly before the module, values A and B end up as A, B,
            // module.
            grid.insertModuleBefore((GridModule) module, (GridModule) value, false);
        }
    }
}
