package unnamed;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * Reads the metadata of files of a registered file type that no reader before it took; plug-in
 * files are left to the plug-in readers after it.
 */
public class BinaryMetadataReader extends PluginResolver {
    private static final BinaryMetadataReader INSTANCE = new BinaryMetadataReader();

    public static BinaryMetadataReader getInstance() {
        return INSTANCE;
    }

    private BinaryMetadataReader() {
    }

    @Override
    public boolean canRead(final LocalFileLocation location) {
        if (location.hasSubPath()) {
            return false;
        }
        final FileType2 type = FileType2.findByFile(location.getFile());
        return location.getFile().isFile() && type != null && !(type instanceof PluginFileType);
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
