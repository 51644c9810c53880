package unnamed;

import java.io.File;

/**
 * Where files extracted from documents are kept, known by their checksums.
 */
public class DocumentStore {

    private final File directory;
    private final ChecksumStore checksums;

    public DocumentStore(File directory, ChecksumStore checksums) {
        this.directory = directory;
        this.checksums = checksums;
        directory.mkdirs();
    }

    public File getDirectory() {
        return directory;
    }

    public ChecksumStore getChecksums() {
        return checksums;
    }
}
