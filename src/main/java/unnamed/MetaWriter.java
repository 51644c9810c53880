package unnamed;

import java.io.IOException;

/**
 * Writes the metadata of a cache file: lists with their entries, and the values of each entry.
 */
public interface MetaWriter {

    void beginList(String name, int version) throws IOException;

    void writeEntry(String name, int version) throws IOException;

    void endList() throws IOException;

    void writeBoolean(boolean value) throws IOException;

    void writeByte(byte value) throws IOException;

    void writeValue(Object value) throws IOException;

    void writeText(Object text) throws IOException;
}
