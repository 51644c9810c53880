/*
 * Base for preset-backed chain items: setting a preset applies it, then reports the update.
 */
package com.drarovan.flt.document.core.master.device;

public abstract class DeviceChainItem extends PresetItemBase {
    protected DeviceChainItem() {
        
    }

    protected final void setPreset(final String preset) {
        super.applyPreset(preset);
        notifyUpdated();
    }
}
