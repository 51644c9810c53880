package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The theme's button looks by name, as the "Button looks" entry holds them, with named getters
 * for the looks that widgets ask for.
 */
public class ButtonLooks extends HashMap<String, Object> {

    public ButtonLooks(Map<String, Object> looks) {
        if (looks != null) {
            putAll(looks);
        }
    }

    /** The look of the transport's buttons (stop, play). */
    public Object getTransportLook() {
        return get("Transport");
    }
}
