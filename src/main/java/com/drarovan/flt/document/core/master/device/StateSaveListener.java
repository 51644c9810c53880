package com.drarovan.flt.document.core.master.device;

/**
 * Hears how saving the state of a plug-in went.
 */
public interface StateSaveListener {

    void onStateSaved(AbstractPluginDevice device);

    void onStateSaveFailed(AbstractPluginDevice device, Object reason);

    /** The device has no state to save. */
    void onNoState(AbstractPluginDevice device);

    void fail(String message);
}
