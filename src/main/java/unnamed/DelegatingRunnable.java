/*
 * Adapts a TaskOwner to Runnable: run passes the stored owner to the static TaskOwner.runTask, and
 * hashCode keeps identity hashing.
 */
package unnamed;

public class DelegatingRunnable implements Runnable {
    final TaskOwner owner;

    public DelegatingRunnable(TaskOwner taskowner) {
        owner = taskowner;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void run() {
        TaskOwner.runTask(owner);
    }
}
