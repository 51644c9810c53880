package com.drarovan.flt.document.core.master.device;

import unnamed.Completion;

class LoadListenerAdapter implements LoadListener, StateSaveListener {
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

    // The adapter also stands for the callback of a state save (AbstractPluginDevice.saveState).

    @Override
    public void onStateSaved(final AbstractPluginDevice plugin) {
        callback.complete();
    }

    @Override
    public void onStateSaveFailed(final AbstractPluginDevice plugin, final Object reason) {
        callback.fail(String.valueOf(reason));
    }

    /** A plug-in without state to save has nothing left to do: the save is complete. */
    @Override
    public void onNoState(final AbstractPluginDevice plugin) {
        callback.complete();
    }

    @Override
    public void fail(final String message) {
        callback.fail(message);
    }
}
