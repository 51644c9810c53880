package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A connection from a track to another node (such as the send of a track to an effect track).
 * While tracks are being copied, a remap is open: a copied target then stands for its copy.
 */
public class Connection {

    private static Map<? extends Toggleable2, ? extends Toggleable2> remap = Collections.emptyMap();

    private final Track2 source;
    private final Toggleable2 target;
    private boolean enabled = true;

    Connection(final Track2 source, final Toggleable2 target) {
        this.source = source;
        this.target = target;
    }

    /** Opens a remap: until endRemap, each original in the map stands for its copy. */
    public static void beginRemap(final Map<? extends Toggleable2, ? extends Toggleable2> copies) {
        remap = copies;
    }

    public static void endRemap() {
        remap = Collections.emptyMap();
    }

    /** The node the open remap puts in place of the given one (itself when it was not copied). */
    public static Toggleable2 resolve(final Toggleable2 node) {
        final Toggleable2 copy = remap.get(node);
        return copy != null ? copy : node;
    }

    public Track2 getSource() {
        return source;
    }

    public Toggleable2 getTarget() {
        return target;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /** Takes over the settings of another connection (the one this one was copied from). */
    public void relinkTo(final Connection other) {
        this.enabled = other.enabled;
    }
}
