package unnamed;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * Plug-in host stand-in: the plug-in host that scans LV2 bundles is not part of this build, so this
 * reader recognizes the files by their extension and reads only their names.
 */
public class Lv2MetadataReader extends PluginResolver {
    private static final Lv2MetadataReader INSTANCE = new Lv2MetadataReader();

    public static Lv2MetadataReader getInstance() {
        return INSTANCE;
    }

    private Lv2MetadataReader() {
    }

    @Override
    public boolean canRead(final LocalFileLocation location) {
        if (location.hasSubPath()) {
            return false;
        }
        final String name = location.getFile().getName().toLowerCase(java.util.Locale.ROOT);
        return name.endsWith(".lv2") && location.getFile().isDirectory();
    }

    /** The metadata of the file: its name without the extension. */
    @Override
    public FileMetadataBase resolveMetadata(final LocalFileLocation location) throws CouldNotReadMetadataException {
        if (!location.getFile().exists()) {
            throw new CouldNotReadMetadataException("No such file: " + location);
        }
        return FileMetadata.create(location, FileUtils2.getBaseName(location.getFile()), null, null, null, null);
    }
}
