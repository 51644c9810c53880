package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A thread that runs the tasks handed to it one after the other, in the order they came.
 */
public class TaskRunner {

    private final Thread thread;
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();
    private volatile boolean quit;

    public TaskRunner(String name) {
        this.thread = new Thread(this::loop, name);
        this.thread.setDaemon(true);
    }

    /**
     * Runs the task on a new thread of that name.
     */
    public static void run(String name, Runnable task) {
        final Thread t = new Thread(task, name);
        t.setDaemon(true);
        t.start();
    }

    public void start() {
        thread.start();
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public boolean isCurrentThread() {
        return Thread.currentThread() == thread;
    }

    /**
     * Interrupts the task that runs now; the tasks after it still run.
     */
    public void interrupt() {
        thread.interrupt();
    }

    /**
     * Ends the thread once the task that runs now has ended.
     */
    public void quit() {
        quit = true;
        thread.interrupt();
    }

    private void loop() {
        while (!quit) {
            final Runnable task;
            try {
                task = tasks.take();
            } catch (InterruptedException e) {
                continue;
            }
            try {
                task.run();
            } catch (RuntimeException e) {
                ThreadingAsserts.errorHandler.handle(e);
            }
        }
    }
}
