package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Counts the live instances of a kind of object, to find leaks: registering more than the limit
 * reports a warning (once, or each time when asked to). Registering and unregistering answer true,
 * so they can run inside assert statements.
 */
public class InstanceTracker {

    private final String name;
    private final int limit;
    private final boolean warnOnce;
    private final Set<Object> instances = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean warned;

    public InstanceTracker(String name, int limit, boolean warnOnce) {
        this.name = name;
        this.limit = limit;
        this.warnOnce = warnOnce;
    }

    public synchronized boolean register(Object instance) {
        instances.add(instance);
        if (instances.size() > limit && !(warnOnce && warned)) {
            warned = true;
            Checks.LOG.warn("More than " + limit + " live instances of " + name + ": " + instances.size(),
                new IllegalStateException(name));
        }
        return true;
    }

    /** False when the instance was not registered. */
    public synchronized boolean unregister(Object instance) {
        return instances.remove(instance);
    }

    public synchronized int getCount() {
        return instances.size();
    }
}
