package unnamed;

/**
 * The name a plug-in instance is shown with, read once the instance is open: the name of the
 * plug-in's folder.
 */
public class PluginNameResolver {

    private final NativePluginInstance instance;
    private String name = "";

    public PluginNameResolver(NativePluginInstance instance) {
        this.instance = instance;
    }

    public void load() {
        final LibraryLocation location = instance.locationIndex == null ? null : instance.locationIndex.getLocation();
        name = location == null || location.getDirectory() == null ? "" : location.getDirectory().getName();
    }

    public String getName() {
        return name;
    }
}
