/*
 * Reads plug-in metadata for one fixed PluginFormat. canRead filters candidate files by file type,
 * readMetadata loads through PluginHostLocator and turns its two failure types into
 * CouldNotReadMetadataException, and isNotPluginError later recognizes the not-a-plug-in case by
 * its message text.
 */
package unnamed;

import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import com.drarovan.flt.library.metadata.master.MetadataRecord;
public class PluginMetadataReader extends PluginResolver {

    private final PluginFormat format;

    PluginMetadataReader(PluginFormat format) {
        assert AssertionHelper.check(format != null);
        this.format = format;
    }

    public com.drarovan.flt.library.metadata.master.PluginMetadata readMetadata(com.drarovan.flt.document.file.LocalFileLocation file)
            throws CouldNotReadMetadataException {
        try {
            return PluginHostLocator.loadMetadata(getFormat(), file.getFile());
        } catch (InvalidPluginFileException e) {
            // This message text is what isNotPluginError searches for, so the two strings must
            // stay identical.
            throw new CouldNotReadMetadataException("Not a plug-in file", e);
        } catch (PluginLoadException e) {
            throw new CouldNotReadMetadataException(e);
        }
    }

    @Override
    public boolean canRead(com.drarovan.flt.document.file.LocalFileLocation fileLocation) {
        if (fileLocation.isFolder()) {
            return false;
        }
        FileType2 fileType = fileLocation.getType();
        if (fileType == null) {
            return false;
        }
        // Accepts the file when its type's class equals the format's file-type class or is a
        // subclass of it; a file type that is a superclass of the format's type is rejected.
        return format.getFileType().getClass().isAssignableFrom(fileType.getClass());
    }

    public static boolean isNotPluginError(Exception e) {
        String message = e.getMessage();
        if (message != null && message.contains("Not a plug-in file")) {
            return true;
        }
        return false;
    }

    public PluginFormat getFormat() {
        return format;
    }

    @Override
    public com.drarovan.flt.library.metadata.master.Metadata loadMetadata(com.drarovan.flt.document.file.LocalFileLocation location) throws CouldNotReadMetadataException {
        return readMetadata(location);
    }
}
