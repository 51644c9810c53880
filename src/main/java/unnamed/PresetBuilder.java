package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;

/**
 * Builds the preset of a device; a snapshot preset is made only to be written with a document.
 */
public class PresetBuilder {

    private final ChainDevice device;
    private final boolean snapshot;

    public PresetBuilder(ChainDevice device) {
        this(device, false);
    }

    public PresetBuilder(ChainDevice device, boolean snapshot) {
        this.device = device;
        this.snapshot = snapshot;
    }

    public ChainDevice getDevice() {
        return device;
    }

    public boolean isSnapshot() {
        return snapshot;
    }
}
