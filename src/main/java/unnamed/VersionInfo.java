package unnamed;

/**
 * The version of the application a test run used: its version name, the branch it was built from
 * and its build number.
 */
public class VersionInfo {

    private final String version;
    private final String branch;
    private final int build;

    public VersionInfo(String version, String branch, int build) {
        this.version = version;
        this.branch = branch;
        this.build = build;
    }

    public String getVersion() {
        return version;
    }

    public String getBranch() {
        return branch;
    }

    public int getBuild() {
        return build;
    }

    @Override
    public String toString() {
        return "Version " + version + " (" + branch + ", build " + build + ")";
    }
}
