package unnamed;

/**
 * Debug hook, as its callers use it.
 */
public class DebugHook {

    public DebugHook() {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static DebugHook pause() {
        return new DebugHook();
    }
}
