package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file type whose files hold other files that can be read without extracting them.
 */
public interface StreamableFileType {

    /** Opens the file at subPath inside file; the caller closes the stream. */
    InputStream openInputStream(File file, String subPath) throws IOException;
}
