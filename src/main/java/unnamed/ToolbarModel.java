package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The state of the toolbar: the names of the menus it shows (the list itself), the state of each
 * controller driver by key, and values kept for the session or across sessions.
 */
public class ToolbarModel extends ArrayMessageList {

    private final Map<String, DriverState> states = new HashMap<>();
    private final Map<String, Object> persistent = new HashMap<>();
    private final Map<String, Object> temporary = new HashMap<>();

    /** The state of the driver with the key, made on first use. */
    public synchronized DriverState getStateFor(String key) {
        return states.computeIfAbsent(key, DriverState::new);
    }

    /** Keeps a value across sessions. */
    public synchronized void putPersistent(String key, Object value) {
        persistent.put(key, value);
        temporary.remove(key);
    }

    /** Keeps a value for this session only. */
    public synchronized void putTemporary(String key, Object value) {
        temporary.put(key, value);
    }

    public synchronized Object get(String key) {
        return temporary.containsKey(key) ? temporary.get(key) : persistent.get(key);
    }

    public synchronized Map<String, Object> getPersistentValues() {
        return new HashMap<>(persistent);
    }
}
