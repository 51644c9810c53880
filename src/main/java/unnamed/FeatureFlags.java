package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The log of one feature that also reports failed checks, each tagged with the developer who owns
 * it ("dev-a", "jordan"). A failed check is logged with its stack and hands its condition back,
 * so the assert that encloses it fails.
 */
public class FeatureFlags extends FeatureToggles {

    private static final Map<String, FeatureFlags> byName = new ConcurrentHashMap<>();

    protected FeatureFlags(String name) {
        super(name);
    }

    public static FeatureFlags get(String name) {
        return byName.computeIfAbsent(name, FeatureFlags::new);
    }

    public static FeatureFlags create(String name) {
        return get(name);
    }

    public static FeatureFlags forModule(String name) {
        return get(name);
    }

    public static FeatureFlags forName(String name) {
        return get(name);
    }

    public static FeatureFlags of(String name) {
        return get(name);
    }

    /**
     * Whether the preset reader is switched on, with the system property "feature.preset-reader".
     */
    public static boolean isPresetReaderEnabled() {
        return Boolean.getBoolean("feature.preset-reader");
    }

    /**
     * A false condition is logged for its owner at the given level, with the message when there
     * is one, and reported where the thread's current scope reports (a running test records it);
     * the condition is returned.
     */
    public boolean check(String owner, LogLevel level, boolean condition, String message) {
        if (!condition) {
            final String text = "Check failed in " + getName() + " (" + owner + ", " + level + ")"
                    + (message == null || message.isEmpty() ? "" : ": " + message);
            final AssertionError failure = new AssertionError(text);
            error(text, failure);
            final EventScope scope = EventScope.current();
            if (scope != null) {
                // The report's stack starts at the check's caller, the place that failed.
                final StackTraceElement[] stack = failure.getStackTrace();
                int skip = 0;
                while (skip < stack.length && stack[skip].getClassName().equals(FeatureFlags.class.getName())) {
                    skip++;
                }
                scope.getReporter().report(owner, getName(), level, message,
                        java.util.Arrays.copyOfRange(stack, skip, stack.length));
            }
        }
        return condition;
    }

    public boolean isEnabled(String owner, LogLevel level, boolean condition, String message) {
        return check(owner, level, condition, message);
    }
}
