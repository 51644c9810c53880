package unnamed;

/**
 * Counts of a test run: the tests the connected clients hold, and how many passed and failed. It
 * is also the run tracker, the root of the runner's test tree: the tests of the first client that
 * announced a tree, run through the owning controller.
 */
public class TestStatistics extends TestSuite {

    final TestController owner;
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

    /** Adds the tests under root to the count, or takes them away when add is false. */
    public void update(final TestGroup root, final boolean add) {
        if (root != null) {
            final int tests = countTests(root);
            total += add ? tests : -tests;
            // The first tree announced becomes the runner's tree; later clients hold the same tests.
            if (add && getChildren().isEmpty()) {
                ResultCollector.addTests(this, root, "", owner != null ? owner.getTimeout() : 0);
            }
        }
    }

    private static int countTests(final TestTreeNode node) {
        if (!(node instanceof TestGroup)) {
            return 1;
        }
        int count = 0;
        for (final Object child : ((TestGroup) node).getChildren()) {
            count += countTests((TestTreeNode) child);
        }
        return count;
    }

    public int count() {
        return total;
    }

    public int getPassedCount() {
        return passed;
    }

    public int getFailedCount() {
        return failed;
    }

    /** Takes over the counts of other, as saved with earlier results. */
    public void load(final TestStatistics other) {
        total = other.total;
        passed = other.passed;
        failed = other.failed;
    }

    TestStatistics copy(final int total, final int passed, final int failed) {
        final TestStatistics stats = new TestStatistics(owner);
        stats.total = total;
        stats.passed = passed;
        stats.failed = failed;
        return stats;
    }
}
