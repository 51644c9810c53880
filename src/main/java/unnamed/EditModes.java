package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Whether each device host is in edit mode: one flag per host, off until it is switched on.
 */
final class EditModes {
    private static final Map<Object, com.drarovan.ramona.core.BooleanValue> MODES = new WeakHashMap<>();

    private EditModes() {
    }

    static synchronized com.drarovan.ramona.core.BooleanValue of(final Object host) {
        return MODES.computeIfAbsent(host, h -> new com.drarovan.ramona.core.BooleanValue(false));
    }
}
