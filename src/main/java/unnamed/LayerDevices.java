package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.LayerDevice;
import com.drarovan.flt.document.core.master.device.LayerOwner;

/**
 * Helpers for layer devices: whether a device is one, its layers, and making a new one.
 */
public final class LayerDevices {

    private LayerDevices() {
    }

    public static boolean isLayerDevice(ChainDevice device) {
        return device instanceof LayerDevice && device.getChildContainer() instanceof LayerOwner;
    }

    /** The layers of a layer device; null for other devices. */
    public static LayerOwner getLayerOwner(ChainDevice device) {
        return isLayerDevice(device) ? (LayerOwner) device.getChildContainer() : null;
    }

    /**
     * A new layer device for devices of the signal type (note to audio, note to note or audio to
     * audio).
     */
    public static LayerDevice createLayerDevice(Object signalType) {
        return (LayerDevice) DeviceKinds.createFor(signalType instanceof LayerSignalType
            ? (LayerSignalType) signalType : LayerSignalType.AUDIO_TO_AUDIO);
    }
}
