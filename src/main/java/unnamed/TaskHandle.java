package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A handle to a task; its listeners hear when it starts and when it finishes or fails.
 */
public abstract class TaskHandle {

    private final List<TaskListener> listeners = new ArrayList<>();

    public void addListener(TaskListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    /** Runs the task, telling the listeners that it started and how it ended. */
    public void start() {
        for (TaskListener listener : new ArrayList<>(listeners)) {
            listener.taskStarted(this);
        }
        try {
            run();
        } catch (RuntimeException e) {
            for (TaskListener listener : new ArrayList<>(listeners)) {
                listener.taskFailed(this, e);
            }
            return;
        }
        for (TaskListener listener : new ArrayList<>(listeners)) {
            listener.taskFinished(this);
        }
    }

    /** The task's work. */
    protected abstract void run();
}
