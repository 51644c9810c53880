package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The project manager's main task thread: runs posted jobs in order until it is shut down.
 */
public class TaskThread extends Thread {
    private static final Runnable SHUTDOWN = () -> { };
    private final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    public TaskThread() {
        super("Library tasks");
        setDaemon(true);
    }

    public void post(final Runnable task) {
        queue.add(task);
    }

    /** Ends the thread once the jobs posted before are done. */
    public void shutdown() {
        queue.add(SHUTDOWN);
    }

    @Override
    public void run() {
        try {
            while (true) {
                final Runnable task = (Runnable) queue.take();
                if (task == SHUTDOWN) {
                    return;
                }
                try {
                    task.run();
                } catch (final RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } catch (final InterruptedException e) {
            // Interrupted: ends the thread.
        }
    }
}
