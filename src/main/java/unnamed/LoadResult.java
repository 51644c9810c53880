package unnamed;

import com.drarovan.flt.document.file.DocumentFile;
import com.drarovan.flt.library.metadata.master.PresetMetadata;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * What loading gave: a file opened for reading (its stream, its attributes, and its bytes when
 * they were read whole), or an object loaded from a document file with its preset metadata.
 */
public class LoadResult {

    private final InputStream stream;
    private final byte[] bytes;
    private final FileInfo fileInfo;
    private final Object object;
    private final DocumentFile file;
    private final PresetMetadata metadata;

    public LoadResult(InputStream stream, FileInfo fileInfo) {
        this(stream, null, fileInfo, null, null, null);
    }

    public LoadResult(byte[] bytes, FileInfo fileInfo) {
        this(new ByteArrayInputStream(bytes), bytes, fileInfo, null, null, null);
    }

    public LoadResult(Object object, DocumentFile file, PresetMetadata metadata) {
        this(null, null, null, object, file, metadata);
    }

    private LoadResult(InputStream stream, byte[] bytes, FileInfo fileInfo, Object object, DocumentFile file,
            PresetMetadata metadata) {
        this.stream = stream;
        this.bytes = bytes;
        this.fileInfo = fileInfo;
        this.object = object;
        this.file = file;
        this.metadata = metadata;
    }

    public InputStream getStream() {
        return stream;
    }

    /**
     * The content when it was read whole, else null.
     */
    public byte[] getBytes() {
        return bytes;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public Object getObject() {
        return object;
    }

    public DocumentFile getFile() {
        return file;
    }

    public PresetMetadata getMetadata() {
        return metadata;
    }
}
