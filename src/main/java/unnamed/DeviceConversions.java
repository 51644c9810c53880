package unnamed;

import com.drarovan.flt.device.DeviceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The conversions registered for each type of device.
 */
public final class DeviceConversions {

    private static final Map<DeviceType, List<Conversion>> conversions = new HashMap<>();

    private DeviceConversions() {
    }

    public static synchronized void register(DeviceType type, Conversion conversion) {
        conversions.computeIfAbsent(type, t -> new ArrayList<>()).add(conversion);
    }

    /** Hands each conversion of the type to the consumer, in the order they were registered. */
    public static void forEach(DeviceType type, Consumer<Conversion> consumer) {
        final List<Conversion> list;
        synchronized (DeviceConversions.class) {
            list = new ArrayList<>(conversions.getOrDefault(type, new ArrayList<>()));
        }
        list.forEach(consumer);
    }
}
