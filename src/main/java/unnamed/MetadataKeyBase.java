package unnamed;

/**
 * A file type keyed by a metadata entry: files whose metadata has that entry are of the type.
 */
public abstract class MetadataKeyBase extends FileType2 implements PluginFileEntry {

    public abstract String getName();

    @Override
    public String[] getExtensions() {
        return new String[0];
    }
}
