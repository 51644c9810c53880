package com.drarovan.flt.document.core.master.device;

import java.util.Collections;
import java.util.List;
import unnamed.Callback2;

/**
 * Hands the presets that a project loaded for pasting into a modulator list on as modulators.
 */
public class PasteLoadHandler implements Callback2 {
    private final ModulatorList list;
    private final ModulatorLoadCallback callback;

    public PasteLoadHandler(final ModulatorList list, final ModulatorLoadCallback callback) {
        this.list = list;
        this.callback = callback;
    }

    public ModulatorList getList() {
        return list;
    }

    @Override
    public void onSuccess(final Object result) {
        callback.onLoaded(result instanceof List ? (List) result : Collections.singletonList(result));
    }

    @Override
    public void onFailure(final Exception error) {
        callback.onFailure(error);
    }
}
