package unnamed;

import com.drarovan.flt.device.DeviceEntry;
import com.drarovan.flt.device.Vst2DeviceId;
import com.drarovan.flt.device.Vst3DeviceId;

/**
 * The plug-in interfaces the plug-in host loads, by their number in its protocol.
 */
public enum PluginApi {
    VST2 {
        /** The id as the host writes it: the unique id, optionally followed by "/" and the second id. */
        @Override
        public DeviceEntry create(String id) {
            final String text = id.trim();
            final int slash = text.indexOf('/');
            if (slash < 0)
                return new Vst2DeviceId(Integer.parseInt(text), 0);
            return new Vst2DeviceId(Integer.parseInt(text.substring(0, slash).trim()),
                Integer.parseInt(text.substring(slash + 1).trim()));
        }
    },
    VST3 {
        @Override
        public DeviceEntry create(String id) {
            return new Vst3DeviceId(id);
        }
    };

    /** The device entry that the plug-in of this interface with the given id stands for. */
    public abstract DeviceEntry create(String id);
}
