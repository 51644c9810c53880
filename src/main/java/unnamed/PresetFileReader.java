/*
 * Reads metadata for single device preset files on disk, through one shared instance. canRead only
 * accepts files that are not inside another file and whose lower-cased name the device preset file
 * type matches. resolveMetadata then fails for a missing file; otherwise the metadata's name is
 * the file name without its last extension.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

/**
 * Reads the metadata of device preset files, those of the device preset file type.
 */
public class PresetFileReader extends PluginResolver {
    private static final PresetFileReader INSTANCE = new PresetFileReader();

    public static PresetFileReader getInstance() {
        return INSTANCE;
    }

    private PresetFileReader() {
    }

    @Override
    public boolean canRead(final LocalFileLocation location) {
        // A location that points inside another file is never read here.
        if (location.hasSubPath()) {
            return false;
        }
        // The name is lower-cased with the root locale, so "Bass.PRESET" is matched as
        // "bass.preset" whatever the default locale is.
        final String name = location.getFile().getName().toLowerCase(java.util.Locale.ROOT);
        return DevicePresetFileType.getInstance().matches(name);
    }

    /** The metadata of the file: its name without the extension. */
    @Override
    public FileMetadataBase resolveMetadata(final LocalFileLocation location) throws CouldNotReadMetadataException {
        // A missing file raises an error instead of giving empty metadata.
        if (!location.getFile().exists()) {
            throw new CouldNotReadMetadataException("No such file: " + location);
        }
        return FileMetadata.create(location, baseName(location.getFile().getName()), null, null, null, null);
    }

    private static String baseName(final String fileName) {
        final int dot = fileName.lastIndexOf('.');
        // Only the last extension is cut: "pad.warm.preset" gives "pad.warm". A leading dot is
        // kept, so ".preset" stays as it is, and a name with no dot is returned whole.
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
