package unnamed;

/**
 * A sample of a multi-sample found in a library location: the path of its zone and its id in the sample index.
 */
public class MultiSampleItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String zonePath;
    private final int sampleId;

    protected MultiSampleItem(final LibraryLocation location, final String relativePath, final String zonePath, final int sampleId) {
        this.location = location;
        this.relativePath = relativePath;
        this.zonePath = zonePath;
        this.sampleId = sampleId;
    }

    public static MultiSampleItem create(final LibraryLocation location, final String relativePath, final String zonePath, final int sampleId) {
        return new MultiSampleItem(location, relativePath, zonePath, sampleId);
    }

    public LibraryLocation getSource() {
        return location;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public String getZonePath() {
        return zonePath;
    }

    public int getSampleId() {
        return sampleId;
    }

    @Override
    public String getIconPath() {
        return "browser/multisample.svg";
    }

    /** The item describes a file of a location, the same for every project manager. */
    @Override
    public LibraryItem findCounterpart(final ProjectManager manager) {
        return this;
    }
}
