package unnamed;

/**
 * A device that runs a plug-in: it gives access to the plug-in instance in the plug-in host.
 */
public interface PluginDevice {

    PluginInstance getPluginInstance();
}
