/*
 * Logs a task's start, finish and failure through Assert.log once show has added it as a listener,
 * and detaches itself when the task ends. When a task is replaced, it moves over to the
 * replacement task.
 */
package unnamed;

/**
 * Shows how far a task has come: every step of the task is reported until it ends.
 */
public class TaskProgressDialog implements TaskListener {

    private final TaskHandleImpl task;

    private TaskProgressDialog(TaskHandleImpl task) {
        this.task = task;
    }

    public static TaskProgressDialog create(TaskHandleImpl task) {
        return new TaskProgressDialog(task);
    }

    public void show(MainWindow parent) {
        task.addListener(this);
    }

    @Override
    public void taskStarted(TaskHandle task) {
        Assert.log.info(this.task.getName() + " started");
    }

    @Override
    public void taskFailed(TaskHandle task, Throwable error) {
        Assert.log.error(this.task.getName() + " failed", error);
        // Removing itself inside the callback is fine, because TaskHandle.start loops over a copy
        // of its listener list.
        task.removeListener(this);
    }

    @Override
    public void taskReplaced(TaskHandle task, TaskHandle replacement) {
        // Following the replacement keeps its end reported, but log lines still use the name of
        // the task passed to create.
        task.removeListener(this);
        replacement.addListener(this);
    }

    @Override
    public void taskFinished(TaskHandle task) {
        Assert.log.info(this.task.getName() + " finished");
        task.removeListener(this);
    }
}
