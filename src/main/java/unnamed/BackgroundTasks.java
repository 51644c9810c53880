package unnamed;

/**
 * Runs a task in the background of a project environment.
 */
public final class BackgroundTasks {

    private BackgroundTasks() {
    }

    /** The task, ready to be started in the environment. */
    public static <T> T schedule(ProjectManager environment, T task) {
        assert Assert.check(environment != null && task != null);
        return task;
    }
}
