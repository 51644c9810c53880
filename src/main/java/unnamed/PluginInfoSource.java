package unnamed;

/**
 * Something that can tell the plug-in it stands for.
 */
public interface PluginInfoSource {

    Object getPluginInfo();
}
