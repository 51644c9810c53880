package unnamed;

/**
 * A single test of the tree a client announces: how long it may run, and whether it is expected
 * to fail.
 */
public class TestLeaf extends TestTreeNode {

    private final double timeout;
    private final boolean shouldFail;

    public TestLeaf(String name, double timeout, boolean shouldFail) {
        super(name);
        this.timeout = timeout;
        this.shouldFail = shouldFail;
    }

    public double getTimeout() {
        return timeout;
    }

    public boolean shouldFail() {
        return shouldFail;
    }
}
