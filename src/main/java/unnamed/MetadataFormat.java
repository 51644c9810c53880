package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A version of the format the metadata of index entries is stored in; it encodes the format
 * data of a library file as bytes.
 */
public class MetadataFormat {

    private final String name;
    private final int version;

    public MetadataFormat(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    /**
     * The format data as bytes: its text in UTF-8, none for null.
     */
    public byte[] encode(Object formatInfo) {
        return formatInfo == null ? new byte[0] : formatInfo.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return name + " " + version;
    }
}
