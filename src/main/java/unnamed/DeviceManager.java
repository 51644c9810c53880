package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The controller drivers the user chose to use; the device slots are made for them.
 */
public class DeviceManager {

    private final Set<UUID> selected = new LinkedHashSet<>();

    public void select(UUID id) {
        selected.add(id);
    }

    public void deselect(UUID id) {
        selected.remove(id);
    }

    public Set<UUID> getSelectedUuids() {
        return new LinkedHashSet<>(selected);
    }
}
