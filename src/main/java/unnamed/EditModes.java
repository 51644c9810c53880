package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Whether each device host is in edit mode: one flag per host, off until it is switched on; and
 * the output level of hosts that keep it themselves.
 */
final class EditModes {
    private static final Map<Object, com.drarovan.ramona.core.BooleanValue> MODES = new WeakHashMap<>();

    private EditModes() {
    }

    private static final Map<Object, Double> VOLUMES = new WeakHashMap<>();

    /** Keeps the output level of a host that does not pass it on. */
    static synchronized void setVolume(final Object host, final double volume) {
        VOLUMES.put(host, volume);
    }

    static synchronized com.drarovan.ramona.core.BooleanValue of(final Object host) {
        return MODES.computeIfAbsent(host, h -> new com.drarovan.ramona.core.BooleanValue(false));
    }
}
