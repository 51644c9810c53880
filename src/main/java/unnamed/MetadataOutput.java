package unnamed;

import java.io.IOException;

/**
 * Where the fields of an index entry's metadata are written, in order.
 */
public interface MetadataOutput {

    void writeInt(int value) throws IOException;

    void writeByte(byte value) throws IOException;
}
