package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;

/**
 * Helpers for the MIDI mappings of devices.
 */
public final class MidiMappings {

    private MidiMappings() {
    }

    /** True when the device has a container of MIDI mappings. */
    public static boolean supports(ChainDevice device) {
        return device.getChildContainer() instanceof MidiMappedContainer;
    }

    public static MidiMappedContainer get(ChainDevice device) {
        return (MidiMappedContainer) device.getChildContainer();
    }
}
