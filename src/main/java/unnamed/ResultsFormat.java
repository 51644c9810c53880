/*
 * Stores test results as a Properties text file: read loads every key and value into a new
 * Properties, and write stores the values under a header comment, replacing the file's contents.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

/**
 * How test results are stored in a file: as named text values.
 */
public class ResultsFormat {

    public ResultsFormat() {
    }

    public Properties read(final File file) throws IOException {
        final Properties values = new Properties();
        // The stream closes even when load fails, and the IOException reaches the caller.
        try (InputStream in = Files.newInputStream(file.toPath())) {
            values.load(in);
        }
        return values;
    }

    public void write(final File file, final Properties values) throws IOException {
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            values.store(out, "test results");
        }
    }
}
