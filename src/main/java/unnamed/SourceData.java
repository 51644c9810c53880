/*
 * Keeps a stored source's name and bytes as a value, so two instances with the same name and the
 * same byte contents are equal and hash alike.
 */
package unnamed;

import java.util.Arrays;

/**
 * The data of a source as it is stored: its name and its bytes.
 */
public class SourceData {

    private final String name;
    private final byte[] data;

    public SourceData(final String name, final byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof SourceData))
            return false;
        final SourceData other = (SourceData) o;
        // String.valueOf keeps a null name from throwing, and Arrays.equals compares byte
        // contents, with two null arrays counting as equal.
        return String.valueOf(name).equals(String.valueOf(other.name)) && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode() * 31 + Arrays.hashCode(data);
    }
}
