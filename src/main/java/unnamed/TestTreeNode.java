package unnamed;

/**
 * A node of the test tree a client announces: a group or a single test.
 */
public abstract class TestTreeNode {

    private final String name;

    protected TestTreeNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
