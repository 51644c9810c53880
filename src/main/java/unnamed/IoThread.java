package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs IO jobs one after another, in the order they were queued, until it is asked to stop.
 */
public class IoThread extends Thread {
    private static final Runnable STOP = () -> { };
    private final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    public IoThread() {
        super("IO");
        setDaemon(true);
    }

    public void enqueue(final IoTask task) {
        queue.add(task);
    }

    /** Lets the thread finish the queued jobs and then end. */
    public void requestStop() {
        queue.add(STOP);
    }

    @Override
    public void run() {
        try {
            while (true) {
                final Runnable task = (Runnable) queue.take();
                if (task == STOP) {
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
