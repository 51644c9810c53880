/*
 * Caches the NamedHeader read from each single-file location, passing the owner, false and the
 * given int to AbstractFileCache.
 */
package unnamed;

import java.io.IOException;

public class NamedHeaderCache extends AbstractFileCache {


    public NamedHeaderCache(Owner2 owner, int i) {
        super(owner, false, i);
    }

    protected NamedHeader readHeader(com.drarovan.flt.document.file.LocalFileLocation localFileLocation) throws IOException {
        // Container locations are rejected only by assertion; with assertions off they reach
        // getFile.
        assert Asserts.check(!localFileLocation.isContainer());
        return NamedHeader.read(localFileLocation.getFile());
    }

    @Override
    protected Object loadValue(com.drarovan.flt.document.file.LocalFileLocation localFileLocation) throws IOException {
        return readHeader(localFileLocation);
    }
}
