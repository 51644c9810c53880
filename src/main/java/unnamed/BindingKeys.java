package unnamed;

/**
 * Ids of the actions a device panel binds for its own items.
 */
public final class BindingKeys {

    /** Brings the device the panel shows back to its initial state. */
    public static final String INIT = "init";

    private BindingKeys() {
    }
}
