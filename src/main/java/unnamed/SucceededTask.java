package unnamed;

/**
 * The result of a condition that holds: a task that always passes.
 */
public final class SucceededTask extends Task {

    private static final SucceededTask INSTANCE = new SucceededTask();

    public static SucceededTask instance() {
        return INSTANCE;
    }

    private SucceededTask() {
    }

    @Override
    protected boolean accepts() {
        return true;
    }

    @Override
    protected DirectoryMatch refine(DirectoryMatch previous) {
        return DirectoryMatch.MATCHES_ALL_FILES_IN_DIRECTORY;
    }
}
