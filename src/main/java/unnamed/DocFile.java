package unnamed;

import java.io.File;

/**
 * Doc file, as its callers use it.
 */
public class DocFile {
    private File file;


    public File getFile() {
        return file;
    }
}
