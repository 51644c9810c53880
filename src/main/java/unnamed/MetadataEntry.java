package unnamed;

import java.io.IOException;

/**
 * The index entry a metadata kind writes the metadata of a library file into: the source it came
 * from, the encoded format data, the stored metadata and whether it is still valid. The fields of
 * the kind follow in order through the writer methods.
 */
public interface MetadataEntry extends MetadataWriter {

    /** Records the file the metadata was read from and the format it is written in. */
    void setSource(SourceKey source, MetadataFormat format) throws IOException;

    /** Stores the encoded format data of the file. */
    void setFormatData(byte[] data) throws IOException;

    /** The metadata the entry stores, or null before any is written. */
    Object getData();

    /** Marks whether the stored metadata still fits the file. */
    void setValid(boolean valid);
}
