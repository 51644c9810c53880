package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ObjectRef;

/**
 * The state of a hot swap preview session: the device being swapped and the name of the preset
 * being previewed on it.
 */
public class HotSwapState extends ObjectRef {

    DeviceChild presetName;
    DeviceChild device;

    public HotSwapState() {
    }

    /** A reference to the preset being previewed. */
    public Group createPresetRef() {
        return presetName == null ? null : new ObjectRef(this, presetName);
    }

    /** A reference to the device being swapped, apart from the one the state holds. */
    public Group copyLocation() {
        return device == null ? null : new ObjectRef(this, device);
    }
}
