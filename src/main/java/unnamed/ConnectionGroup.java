package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups server connection registries, giving each a slot; a freed slot is used again.
 */
public class ConnectionGroup {

    private final List<ServerConnectionRegistry> slots = new ArrayList<>();

    /** Attaches the registry in the first free slot. */
    public synchronized void attach(ServerConnectionRegistry registry) {
        int slot = slots.indexOf(null);
        if (slot < 0) {
            slot = slots.size();
            slots.add(registry);
        } else {
            slots.set(slot, registry);
        }
        registry.attach(this, slot);
    }

    /** Closes the registry's connections and frees its slot. */
    public synchronized void detach(ServerConnectionRegistry registry) {
        final int slot = registry.getSlot();
        registry.release(this);
        slots.set(slot, null);
    }

    public synchronized List<ServerConnectionRegistry> getRegistries() {
        final List<ServerConnectionRegistry> registries = new ArrayList<>();
        for (ServerConnectionRegistry registry : slots) {
            if (registry != null) {
                registries.add(registry);
            }
        }
        return registries;
    }
}
