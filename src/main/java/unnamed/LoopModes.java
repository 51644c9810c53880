/*
 * Exposes every ZoneLoopMode constant through one shared instance as a read-only list in
 * declaration order. A switch index therefore maps to a mode and back.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The loop modes a loop switch offers, in switch order (the names of ZoneLoopMode).
 */
public final class LoopModes {
    private static final LoopModes INSTANCE = new LoopModes();

    private final List<ZoneLoopMode> modes = Collections.unmodifiableList(Arrays.asList(ZoneLoopMode.values()));

    private LoopModes() {
    }

    public static LoopModes getInstance() {
        return INSTANCE;
    }

    public List<ZoneLoopMode> getModes() {
        return modes;
    }

    public int size() {
        return modes.size();
    }

    public String getLabel(int index) {
        return modes.get(index).name();
    }

    public int indexOf(Object value) {
        // Returns -1 for anything that is not one of the modes, null included.
        return modes.indexOf(value);
    }
}
