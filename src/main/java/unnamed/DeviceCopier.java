package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Copies devices for a paste or a copying move, each once.
 */
public class DeviceCopier {
    private final Object target;
    private final boolean linkCopies;
    private final Map copies = new IdentityHashMap();

    public DeviceCopier(final Object target, final boolean linkCopies) {
        this.target = target;
        this.linkCopies = linkCopies;
    }

    /**
     * A copy of the device; copying the same device again gives the same copy.
     */
    public Object copy(final Object device) {
        Object copy = copies.get(device);
        if (copy == null) {
            copy = ((com.drarovan.flt.document.core.master.device.Device) device).duplicate();
            copies.put(device, copy);
        }
        return copy;
    }

    /**
     * Ends the copying; the originals and their copies stay known through {@link #getCopies()}.
     */
    public void finish() {
        if (!linkCopies) {
            copies.clear();
        }
    }

    public Map getCopies() {
        return copies;
    }
}
