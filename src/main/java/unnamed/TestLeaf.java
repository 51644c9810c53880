package unnamed;

/**
 * A single test of the tree a client announces: how long it may run, and whether its run time
 * varies.
 */
public class TestLeaf extends TestTreeNode {

    private final double timeout;
    private final boolean variableLength;

    public TestLeaf(String name, double timeout, boolean variableLength) {
        super(name);
        this.timeout = timeout;
        this.variableLength = variableLength;
    }

    public double getTimeout() {
        return timeout;
    }

    public boolean isVariableLength() {
        return variableLength;
    }
}
