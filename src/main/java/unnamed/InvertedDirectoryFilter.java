/*
 * Wraps another task and inverts it. Acceptance is negated. A directory the inner task fully
 * matches becomes one with no matches, and the reverse. Partial matches stay partial. Reset is
 * forwarded to the inner task, and finish calls the inner task's update.
 */
package unnamed;

public class InvertedDirectoryFilter
extends Task {
    private final Task inner;

    public InvertedDirectoryFilter(Task task) {
        super();
        assert (SearchCoreAssertions.checkSearchCore(task != null));
        this.inner = task;
    }

    @Override
    public void reset() {
        this.inner.reset();
    }

    @Override
    protected boolean accepts() {
        return !this.inner.accepts();
    }

    @Override
    protected DirectoryMatch refine(DirectoryMatch match) {
        // Callers must not refine a directory that is already known to match nothing.
        assert (SearchCoreAssertions.checkSearchCore(match != DirectoryMatch.MATCHES_NO_FILES_IN_DIRECTORY));
        DirectoryMatch innerMatch = this.inner.matchDirectory();
        if (innerMatch == DirectoryMatch.MATCHES_ALL_FILES_IN_DIRECTORY) {
            return DirectoryMatch.MATCHES_NO_FILES_IN_DIRECTORY;
        }
        if (innerMatch == DirectoryMatch.MATCHES_NO_FILES_IN_DIRECTORY) {
            return DirectoryMatch.MATCHES_ALL_FILES_IN_DIRECTORY;
        }
        return DirectoryMatch.MATCHES_SOME_FILES_IN_DIRECTORY;
    }

    @Override
    protected void finish() {
        this.inner.update();
    }
}
