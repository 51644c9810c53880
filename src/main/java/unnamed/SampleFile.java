package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * A sample file, by its location: what a multi-sample zone plays or the clipboard holds.
 */
public final class SampleFile {
    private final LocalFileLocation location;

    private SampleFile(final LocalFileLocation location) {
        this.location = location;
    }

    public static SampleFile fromLocation(final LocalFileLocation location) {
        return new SampleFile(location);
    }

    public LocalFileLocation getLocation() {
        return location;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof SampleFile && ((SampleFile) o).location.equals(location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
