/*
 * Completion that runs its task on success; on failure it passes the exception and the target to
 * the Project for reporting, and the task does not run.
 */
package unnamed;

class RunnableCallback implements Completion {
    final Runnable task;
    final TaskTarget target;
    final Project reporter;

    RunnableCallback(Project reporter, Runnable task, TaskTarget target) {
        this.reporter = reporter;
        this.task = task;
        this.target = target;
    }

    @Override
    public void onComplete() {
        this.task.run();
    }

    @Override
    public void onError(Exception e) {
        this.reporter.reportError(this.target, e);
    }
}
