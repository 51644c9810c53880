package unnamed;

/**
 * The result of a condition that does not hold: a task that never passes.
 */
public final class FailedTask extends Task {

    private static final FailedTask INSTANCE = new FailedTask();

    public static FailedTask instance() {
        return INSTANCE;
    }

    private FailedTask() {
    }

    @Override
    protected boolean accepts() {
        return false;
    }

    @Override
    protected DirectoryMatch refine(DirectoryMatch previous) {
        return DirectoryMatch.MATCHES_NO_FILES_IN_DIRECTORY;
    }
}
