package unnamed;

/**
 * The state a plug-in keeps while it runs, stored with the project.
 */
public class PluginState {

    protected PluginState() {
    }

    public static PluginState create() {
        return new PluginState();
    }
}
