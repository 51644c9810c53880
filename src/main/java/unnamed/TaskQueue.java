package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A queue of background work run by its own worker threads. A thread enters a queue while it
 * works for it, so the work it starts goes to the same queue.
 */
public class TaskQueue {

    private static final TaskQueue NONE = new TaskQueue(null, 0);
    private static final ThreadLocal<Deque<TaskQueue>> entered = ThreadLocal.withInitial(ArrayDeque::new);

    private final Owner2 owner;
    private final int threads;
    private ExecutorService executor;

    public TaskQueue(Owner2 owner, int threads) {
        this.owner = owner;
        this.threads = threads;
    }

    /** The queue that runs nothing, for callers that have no queue yet. */
    public static TaskQueue none() {
        return NONE;
    }

    public static void enter(TaskQueue queue) {
        entered.get().push(queue);
    }

    public static void exit() {
        entered.get().pop();
    }

    /** The queue this thread entered last, or the empty queue. */
    public static TaskQueue current() {
        final TaskQueue queue = entered.get().peek();
        return queue != null ? queue : NONE;
    }

    /** Runs the work on the queue's threads; the empty queue runs it on the calling thread. */
    public synchronized void submit(Runnable work) {
        if (threads <= 0) {
            work.run();
            return;
        }
        if (executor == null) {
            executor = Executors.newFixedThreadPool(threads);
        }
        executor.execute(work);
    }

    /** Stops the worker threads once the queued work is done. */
    public synchronized void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
    }
}
