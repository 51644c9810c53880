package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Checks that a file can be opened before it is parsed.
 */
public final class FileValidator {

    private FileValidator() {
    }

    public static void validate(File file) throws IOException {
        if (!file.isFile()) {
            throw new FileNotFoundException("File " + file + " does not exist");
        }
        if (!file.canRead()) {
            throw new IOException("File " + file + " cannot be read");
        }
    }
}
