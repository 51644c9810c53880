package unnamed;

import java.io.File;

/**
 * Reads the metadata of files that an index does not hold yet, through the fallback reader.
 */
public class CompletionHandler {

    private final PluginResolver reader;
    private final PluginResolver fallback;

    public CompletionHandler(PluginResolver reader, PluginResolver fallback) {
        this.reader = reader;
        this.fallback = fallback;
    }

    /** The metadata of the file, or null when the fallback cannot read it. */
    public Object complete(File file) {
        try {
            return fallback != null && fallback.canReadFile(file) ? fallback.readMetadata(file) : null;
        } catch (com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException e) {
            AssertionHelper.LOG.warn("Could not read metadata of " + file, e);
            return null;
        }
    }
}
