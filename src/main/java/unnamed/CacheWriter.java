package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the records of a metadata cache file: numbers and flags in big-endian order.
 */
public class CacheWriter {

    private final DataOutputStream out;

    public CacheWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    public void write(int value) throws IOException {
        out.writeInt(value);
    }

    public void write(boolean value) throws IOException {
        out.writeBoolean(value);
    }

    public void flush() throws IOException {
        out.flush();
    }
}
