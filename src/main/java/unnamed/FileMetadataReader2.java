/*
 * Reads library metadata for files on an archive file system by parsing them as multisamples. It
 * copies the name, category, creator, description and keyword text into a FileMetadata.
 * resolveMetadata simply delegates to readMetadata, and a shared instance is available through
 * getInstance.
 */
package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.FileMetadata;
import com.drarovan.flt.library.metadata.reader.exception.CouldNotReadMetadataException;

import java.io.IOException;

public class FileMetadataReader2 extends PluginResolver
{
    private static final FileMetadataReader2 INSTANCE = new FileMetadataReader2();

    public FileMetadata readMetadata(LocalFileLocation localFile) throws CouldNotReadMetadataException
    {
        // Any IOException from reading is rethrown wrapped as CouldNotReadMetadataException, so
        // callers only need to handle that checked type.
        try
        {
            Multisample multisample = MultisampleReader.read(localFile.getFile());
            return FileMetadata.create(
                localFile,
                multisample.getName(),
                multisample.getCategory(),
                multisample.getCreator(),
                multisample.getDescription(),
                multisample.getKeywordsText()
            );
        } catch (IOException e)
        {
            throw new CouldNotReadMetadataException(e);
        }
    }

    @Override
    public boolean canRead( LocalFileLocation localFile )
    {
        return localFile.getProvider() instanceof ArchiveFileSystem;
    }

    public static FileMetadataReader2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public FileMetadataBase resolveMetadata(LocalFileLocation localFileLocation) throws CouldNotReadMetadataException
    {
        return readMetadata(localFileLocation);
    }
}
