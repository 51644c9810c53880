package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The selection, singleton and action kinds that the module initializer registered, in the order
 * they registered. Each kind registers once, before tracks are resolved.
 */
public final class SelectionKinds {
    private static final Set<Class<?>> registered = new LinkedHashSet<>();

    private SelectionKinds() {
    }

    public static void register(Class<?> kind) {
        assert Assertions3.check(!registered.contains(kind));
        registered.add(kind);
    }

    public static boolean isRegistered(Class<?> kind) {
        return registered.contains(kind);
    }

    public static Set<Class<?>> getRegistered() {
        return Collections.unmodifiableSet(registered);
    }
}
