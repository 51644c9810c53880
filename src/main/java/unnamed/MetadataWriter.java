package unnamed;

import java.io.IOException;

/**
 * Where the fields of an index entry's metadata are written, texts among them.
 */
public interface MetadataWriter extends MetadataOutput {

    void write(String text) throws IOException;
}
