/*
 * A single shared row type, built once with name plugin_exceptions_default and id 0, and reached
 * through INSTANCE.
 */
package unnamed;

/**
 * Type of the plugin exception rows.
 */
public class PluginExceptionsDefault extends Device2 {

    public static final PluginExceptionsDefault INSTANCE = new PluginExceptionsDefault("plugin_exceptions_default", 0);

    protected PluginExceptionsDefault(String name, int id) {
        super(name, id);
    }
}
