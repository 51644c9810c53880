package unnamed;

/**
 * Whether the library of content metadata can be used: it can once the plugin metadata registry
 * has set up its library metadata.
 */
public final class LibrarySupport {

    private LibrarySupport() {
    }

    public static boolean isAvailable() {
        return PluginMetadataRegistry.getLibraryMetadata() != null;
    }
}
