package unnamed;

/**
 * A run of the tests, known by the version of the application it ran.
 */
public class TestRun extends VersionInfo {

    public TestRun(String version, String branch, int build) {
        super(version, branch, build);
    }
}
