package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The keys that shortcuts can name: letters, digits, function keys and the named keys.
 */
public final class KeyCodes {

    private static final Map<String, KeyCode> keys = new HashMap<>();

    static {
        for (char c = 'A'; c <= 'Z'; c++) {
            add(String.valueOf(c));
        }
        for (char c = '0'; c <= '9'; c++) {
            add(String.valueOf(c));
        }
        for (int i = 1; i <= 24; i++) {
            add("F" + i);
        }
        for (String name : new String[]{"Space", "Enter", "Tab", "Escape", "Backspace", "Delete", "Insert", "Home",
                "End", "PageUp", "PageDown", "Left", "Right", "Up", "Down", "Plus", "Minus", "Comma", "Period"}) {
            add(name);
        }
    }

    private KeyCodes() {
    }

    private static void add(String name) {
        keys.put(name.toLowerCase(), new KeyCode(name));
    }

    /** The key of that name, in any case, or null when there is none. */
    public static KeyCode lookup(String name) {
        return name == null ? null : keys.get(name.toLowerCase());
    }
}
