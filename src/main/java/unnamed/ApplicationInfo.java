package unnamed;

/**
 * The application a test run is for, as its first client describes it: its name, version, the
 * channel it was built on (its vendor), the source revision it was built from (its build) and its
 * build number (its revision).
 */
public final class ApplicationInfo {

    private final String name;
    private final String version;
    private final String vendor;
    private final String build;
    private final int revision;

    public ApplicationInfo(final String name, final String version, final String vendor, final String build,
            final int revision) {
        this.name = name;
        this.version = version;
        this.vendor = vendor;
        this.build = build;
        this.revision = revision;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getVendor() {
        return vendor;
    }

    public String getBuild() {
        return build;
    }

    public int getRevision() {
        return revision;
    }

    @Override
    public String toString() {
        return name + " " + version + " (" + vendor + ", build " + build + ", revision " + revision + ")";
    }
}
