/*
 * Task made of at least two non-null children. reset and finish pass the call on to every child in
 * order. accepts is true only when every child accepts. refine intersects the directory matches of
 * all children.
 */
package unnamed;

/**
 * The completion status is based on the state of the children.
 */
public class CompositeTask extends Task {
    private final Task[] children;

    public CompositeTask(Task[] children) {
        assert SearchCoreAssertions.checkSearchCore(children != null);
        // At least two children, none of them null; these rules are checked only by assertions.
        assert SearchCoreAssertions.checkSearchCore(children.length > 1);
        assert SearchCoreAssertions.checkSearchCore(!LaneListUtils.containsNull(children));
        this.children = children;
    }

    @Override
    public void reset() {
        for (int i = 0; i < children.length; i++) {
            children[i].reset();
        }
    }

    @Override
    protected boolean accepts() {
        for (int i = 0; i < children.length; i++) {
            // Returns at the first child that rejects, so later children are not consulted.
            if (!children[i].accepts()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected DirectoryMatch refine(DirectoryMatch match) {
        // Starts from the value that matches every file and intersects in each child's match, so
        // the result allows only what every child allows.
        DirectoryMatch acc = DirectoryMatch.MATCHES_ALL_FILES_IN_DIRECTORY;
        for (int i = 0; i < children.length; i++) {
            acc = DirectoryMatch.intersect(acc, children[i].matchDirectory());
        }
        return acc;
    }

    @Override
    protected void finish() {
        for (int i = 0; i < children.length; i++) {
            // Finishing the composite asks each child to update.
            children[i].update();
        }
    }
}
