package unnamed;

/**
 * The default settings; one instance is shared through SharedInstances.
 */
public class DefaultSettings {
    public DefaultSettings() {
    }
}
