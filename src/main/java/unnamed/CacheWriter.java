package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the records of a metadata cache file: numbers and flags in big-endian order, and the
 * named lists and entries of the metadata (the MetaWriter the codecs write through).
 */
public class CacheWriter implements MetaWriter {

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

    /** A list starts with its name and version; its entries follow, and endList closes it. */
    @Override
    public void beginList(String name, int version) throws IOException {
        out.writeUTF(name);
        out.writeInt(version);
    }

    @Override
    public void writeEntry(String name, int version) throws IOException {
        out.writeUTF(name);
        out.writeInt(version);
    }

    /** An empty name ends the list. */
    @Override
    public void endList() throws IOException {
        out.writeUTF("");
    }

    @Override
    public void writeBoolean(boolean value) throws IOException {
        out.writeBoolean(value);
    }

    @Override
    public void writeByte(byte value) throws IOException {
        out.writeByte(value);
    }

    /** Numbers as ints, flags as booleans, anything else as its text. */
    @Override
    public void writeValue(Object value) throws IOException {
        if (value instanceof Number) {
            out.writeInt(((Number) value).intValue());
        } else if (value instanceof Boolean) {
            out.writeBoolean((Boolean) value);
        } else {
            writeText(String.valueOf(value));
        }
    }

    /** Text as its length and bytes; encoded text (a byte array) as it is. */
    @Override
    public void writeText(Object text) throws IOException {
        final byte[] bytes = text instanceof byte[] ? (byte[]) text
                : String.valueOf(text).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }
}
