package unnamed;

import java.io.IOException;

/**
 * Where the header of a preset is written: fields encoded by PresetField, numbers and bytes.
 */
public interface PresetWriter {

    void write(byte[] encodedField) throws IOException;

    void write(byte value) throws IOException;

    void writeByte(byte value) throws IOException;

    void write(int value) throws IOException;

    /**
     * Writes the tags of a preset as the given field.
     */
    void write(Object tags, PresetField field) throws IOException;
}
