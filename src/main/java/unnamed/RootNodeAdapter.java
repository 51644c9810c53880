package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Presents the root of a test tree (the controller's run tracker) to a TreeView: the tree shows
 * the root's child tests and suites, under the name "All tests" while the root has none of its own.
 */
public class RootNodeAdapter implements Iterable {

    private final TestNode root;

    public RootNodeAdapter(final TestNode root) {
        this.root = root;
    }

    public TestNode getNode() {
        return root;
    }

    /** The tests and suites directly under the root; none for a single test. */
    public List getChildren() {
        return root instanceof TestSuite ? ((TestSuite) root).getChildren() : Collections.emptyList();
    }

    /** The tests and suites directly under the root, as the tree takes a node's children. */
    @Override
    public Iterator iterator() {
        return getChildren().iterator();
    }

    @Override
    public String toString() {
        return root.getName() == null || root.getName().isEmpty() ? "All tests" : root.getName();
    }
}
