package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceDescriptor;
import com.drarovan.flt.document.core.master.device.DeviceInfo;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The chain of the mix, one of the default devices of a device chain widget (DeviceChainBase). Its id is
 * derived from its key, so it is the same in every session.
 */
public final class MixChainDevice {

    private static DeviceDescriptor descriptor;

    private MixChainDevice() {
    }

    /** The descriptor of the device, made on first use. */
    public static synchronized DeviceDescriptor descriptor() {
        if (descriptor == null) {
            final UUID id = UUID.nameUUIDFromBytes("mix_chain".getBytes(StandardCharsets.UTF_8));
            descriptor = new DeviceDescriptor(new DeviceInfo(id, "Mix Chain", null), DeviceKind.AUDIO, 0);
        }
        return descriptor;
    }
}
