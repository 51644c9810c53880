package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A cursor that points at a device, with the descriptor of the device as the cursor shows it.
 * A cursor is found by the device it points at.
 */
public class DeviceCursor {

    private static final Map<Object, DeviceCursor> CURSORS = new WeakHashMap<>();

    private final WeakReference<Object> device;
    private final ParameterDescriptor descriptor;

    public DeviceCursor(final Object device, final ParameterDescriptor descriptor) {
        this.device = new WeakReference<>(device);
        this.descriptor = descriptor;
        synchronized (CURSORS) {
            CURSORS.put(device, this);
        }
    }

    /**
     * The cursor pointing at the device, or null.
     */
    public static DeviceCursor find(final Object device) {
        synchronized (CURSORS) {
            return CURSORS.get(device);
        }
    }

    public Object getDevice() {
        return device.get();
    }

    public ParameterDescriptor getDescriptor() {
        return descriptor;
    }
}
