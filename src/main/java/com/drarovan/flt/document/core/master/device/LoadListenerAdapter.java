package com.drarovan.flt.document.core.master.device;

import unnamed.Completion;

class LoadListenerAdapter implements LoadListener {
    final Completion callback;

    final AbstractPluginDevice device;

    LoadListenerAdapter(
        final AbstractPluginDevice device,
        final Completion callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onLoaded(final AbstractPluginDevice plugin) {
        callback.complete();
    }

    @Override
    public void onUnsupported(final AbstractPluginDevice plugin) {
        // An unsupported plugin is treated as an illegal state. The callback is neither completed
        // nor failed.
        throw new IllegalStateException();
    }

    @Override
    public void onError(
        final AbstractPluginDevice plugin,
        final String error) {
        callback.fail(error);
    }
}
