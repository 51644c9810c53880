package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * Reads preset metadata from files whose type is registered in the {@link LibraryFileIndex}.
 */
public class PresetMetadataReader extends PluginResolver {
    /**
     * Single shared instance, created when the class loads.
     */
    private static final PresetMetadataReader INSTANCE = new PresetMetadataReader();

    public static PresetMetadataReader getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the preset metadata of the file at the given location.
     *
     * @param fl the location of the file from which to read
     * @return the preset metadata read from the presented location
     * @throws CouldNotReadMetadataException
     *         if the file type is not registered or the metadata cannot be loaded
     * @throws AssertionError if assertions are enabled and the file type is not registered
     */
    public com.drarovan.flt.library.metadata.master.PresetMetadata readPresetMetadata(final LocalFileLocation fl) throws CouldNotReadMetadataException {
        final LibraryFileIndex libraryFileIndex = LibraryFileIndex.getInstance();
        final MetadataFileKey mt = libraryFileIndex.findByFile(fl.getFile());
        // Fails fast when assertions are on; otherwise the null check below throws the checked
        // exception.
        assert AssertionHelper.check(mt != null);
        if (mt == null) throw new CouldNotReadMetadataException("APPD preset file type not found in registry");
        try {
            return mt.loadEntry(fl.getFile());
        } catch (LibraryException e) {
            throw new CouldNotReadMetadataException(e);
        }
    }

    /**
     * Returns whether the given location has no sub path and its file type is registered.
     *
     * @param fl the location to check
     */
    @Override
    public boolean isReadable(final LocalFileLocation fl) {
        // Locations inside a file, those with a sub path, are never readable here, even when the
        // file type is registered.
        if (fl.hasSubPath()) {
            return false;
        } else {
            final LibraryFileIndex libraryFileIndex = LibraryFileIndex.getInstance();
            final MetadataFileKey mt = libraryFileIndex.findByFile(fl.getFile());
            return mt != null;
        }
    }

    @Override
    public Metadata readMetadata(LocalFileLocation metadataLocation) throws CouldNotReadMetadataException {
        // Every metadata read goes through the preset path, so the same registry lookup and
        // failures apply.
        return readPresetMetadata(metadataLocation);
    }

}
