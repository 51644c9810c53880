package unnamed;

/**
 * The completion status is based on the state of the children.
 */
public class CompositeTask extends Task {
    /**
     * Holds at least two non-null tasks; the constructor asserts this but keeps the given array
     * without copying it.
     */
    private final Task[] children;

    public CompositeTask(Task[] children) {
        assert SearchCoreAssertions.checkSearchCore(children != null);
        assert SearchCoreAssertions.checkSearchCore(children.length > 1);
        assert SearchCoreAssertions.checkSearchCore(!LaneListUtils.containsNull(children));
        this.children = children;
    }

    @Override
    public void execute() {
        for (int i = 0; i < children.length; i++) {
            children[i].execute();
        }
    }

    /**
     * A composite counts as complete only once every child reports finished, so one unfinished
     * child blocks it.
     */
    @Override
    protected boolean isComplete() {
        for (int i = 0; i < children.length; i++) {
            if (!children[i].isFinished()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected FileMatch combine(FileMatch match) {
        // Starts from the match-everything value so the first intersection yields the first
        // child's match. The argument is ignored.
        FileMatch acc = FileMatch.MATCHES_ALL_FILES_IN_DIRECTORY;
        for (int i = 0; i < children.length; i++) {
            acc = FileMatch.intersect(acc, children[i].getFileMatch());
        }
        return acc;
    }

    @Override
    protected void finish() {
        for (int i = 0; i < children.length; i++) {
            children[i].finishTask();
        }
    }
}
