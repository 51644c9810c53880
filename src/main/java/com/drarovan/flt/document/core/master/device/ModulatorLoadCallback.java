package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * Receives the modulators that loading modulator presets made.
 */
public interface ModulatorLoadCallback {

    /**
     * The modulators of the loaded presets, in the order of their files.
     */
    void onLoaded(List modulators);

    void onFailure(Exception error);
}
