package unnamed;

/**
 * The type of a configuration with no state of its own; copies of such a configuration are made
 * through it.
 */
public class EmptyConfig extends ItemType implements ConfigInfo {

    public static final EmptyConfig INSTANCE = new EmptyConfig();

    private EmptyConfig() {
        super("empty_config", 0);
    }

    /** A new configuration of the object's own class with the values kept for the original. */
    public Object cloneObject(final Object object) {
        return copy(object);
    }
}
