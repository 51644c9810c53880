package unnamed;

/**
 * Tells a metadata reader about metadata of its master class that its index read.
 */
public class MetadataNotifier {

    private final PluginResolver reader;
    private final Class masterClass;

    public MetadataNotifier(PluginResolver reader, Class masterClass) {
        this.reader = reader;
        this.masterClass = masterClass;
    }

    public PluginResolver getReader() {
        return reader;
    }

    /** True when the metadata is of the reader's master class. */
    public boolean accepts(Object metadata) {
        return masterClass.isInstance(metadata);
    }
}
