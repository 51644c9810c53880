package com.drarovan.flt.document.core.master.device;

import java.util.function.Consumer;

import unnamed.NamedModule;
import unnamed.TaskResult;

/**
 * Hands what a path resolved to (or null when it failed) to the consumer that the module gave.
 */
class FindPathCallback implements ResultHandler {
    final ModuleGrid grid;
    final NamedModule module;
    final Consumer consumer;

    FindPathCallback(final ModuleGrid grid, final NamedModule module, final Consumer consumer) {
        this.grid = grid;
        this.module = module;
        this.consumer = consumer;
    }

    @Override
    public void onResult(final TaskResult result) {
        if (result.isFailed() || result.getValues().isEmpty()) {
            consumer.accept(null);
        } else {
            consumer.accept(result.getValues().get(0));
        }
    }
}
