package unnamed;

/**
 * Counts of a test run: the tests the connected clients hold, and how many passed and failed. It
 * is also the run tracker, the root of the runner's test tree: the tests of the first client that
 * announced a tree, run through the owning controller; the counts are those of that tree, or of
 * the results it was loaded from until a test of that tree has a result again.
 *
 * The controller shows getFailedCount as the tests that passed and getPassedCount as those that
 * failed (its counters are named the other way round: the tests window labels "Passed" the
 * counter it fills from getFailedCount, and the run's log does the same).
 */
public class TestStatistics extends TestSuite {

    final TestController owner;
    private boolean loaded;
    private int total;
    private int passed;
    private int failed;

    public TestStatistics(final TestController owner) {
        super("");
        this.owner = owner;
    }

    /** The tests of this tree run through the controller that keeps these counts. */
    @Override
    public TestController getRun() {
        return owner;
    }

    /**
     * The run of the application the first client described: its version, the channel it was
     * built on and its build number.
     */
    @Override
    public TestRun getDefaultRun() {
        final ApplicationInfo info = owner == null ? null : owner.isOnHostThread() ? owner.getApplicationInfo()
                : (ApplicationInfo) owner.getHost().callAndWait(owner::getApplicationInfo);
        return info == null ? new TestRun("", "", 0)
                : new TestRun(info.getVersion(), info.getVendor(), info.getRevision());
    }

    /**
     * A client announced its tree, when it connected (changed false) or later (changed true):
     * the first tree announced becomes the runner's tree; the clients hold the same tests.
     */
    public void update(final TestGroup root, final boolean changed) {
        if (root != null && getChildren().isEmpty()) {
            ResultCollector.addTests(this, root, "", owner != null ? owner.getTimeout() : 0);
            loaded = false;
        }
    }

    public int count() {
        return loaded ? total : countTotal();
    }

    /** The tests that failed. */
    public int getPassedCount() {
        return loaded ? failed : countFailed();
    }

    /** The tests that passed. */
    public int getFailedCount() {
        return loaded ? passed : countPassed();
    }

    /** Takes over the counts of other, as saved with earlier results. */
    public void load(final TestStatistics other) {
        loaded = true;
        total = other.count();
        passed = other.getFailedCount();
        failed = other.getPassedCount();
    }

    /** A test of this tree has a result: the counts are the tree's again, not the loaded ones. */
    public void countTree() {
        loaded = false;
    }

    TestStatistics copy(final int total, final int passed, final int failed) {
        final TestStatistics stats = new TestStatistics(owner);
        stats.loaded = true;
        stats.total = total;
        stats.passed = passed;
        stats.failed = failed;
        return stats;
    }
}
