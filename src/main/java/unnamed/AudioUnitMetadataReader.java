package unnamed;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * Plug-in host stand-in: the plug-in host that scans Audio Unit components is not part of this build, so this
 * reader recognizes the files by their extension and reads only their names.
 */
public class AudioUnitMetadataReader extends PluginResolver {
    private static final AudioUnitMetadataReader INSTANCE = new AudioUnitMetadataReader();

    public static AudioUnitMetadataReader getInstance() {
        return INSTANCE;
    }

    private AudioUnitMetadataReader() {
    }

    @Override
    public boolean canRead(final LocalFileLocation location) {
        if (location.hasSubPath()) {
            return false;
        }
        final String name = location.getFile().getName().toLowerCase(java.util.Locale.ROOT);
        return PlatformUtils.isMac() && name.endsWith(".component");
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
