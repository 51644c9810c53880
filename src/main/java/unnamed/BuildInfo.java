package unnamed;

/**
 * Facts about this build.
 */
public final class BuildInfo {

    /** The platform the build runs on, as used in file names, for example "linux-amd64". */
    public static final String platformTag = System.getProperty("os.name", "").toLowerCase().replace(" ", "")
            + "-" + System.getProperty("os.arch", "").toLowerCase();

    private BuildInfo() {
    }
}
