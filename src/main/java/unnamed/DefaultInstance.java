package unnamed;

/**
 * Type of the device proxies.
 */
public class DefaultInstance extends RootNode implements RootDefinition {

    public static final DefaultInstance INSTANCE = new DefaultInstance("default_instance", 0);

    protected DefaultInstance(String name, int id) {
        super(name, id);
    }
}
