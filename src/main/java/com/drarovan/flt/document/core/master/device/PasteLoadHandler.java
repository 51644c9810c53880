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

    /** A device read from a modulator's document becomes a modulator of that name. */
    @Override
    public void onSuccess(final Object result) {
        final List modulators = new java.util.ArrayList();
        for (final Object preset : result instanceof List ? (List) result : Collections.singletonList(result)) {
            modulators.add(preset instanceof ChainDevice ? Modulator.createNamed(((ChainDevice) preset).getName()) : preset);
        }
        callback.onLoaded(modulators);
    }

    @Override
    public void onFailure(final Exception error) {
        callback.onFailure(error);
    }
}
