package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A unit of work. A background task has an owner and a name: {@link #start()} runs it on its
 * executor (a shared background pool when none is given) and then calls {@link #onFinished()} on
 * the main thread, unless the owner was disposed meanwhile.
 * <p>
 * A task is also a node of a file filter: {@link #reset()} starts a pass, {@link #accepts()} says
 * whether the current file passes, and {@link #update()} refreshes the node's children
 * ({@link #finish()}) and then its directory match ({@link #refine(DirectoryMatch)}), read with
 * {@link #matchDirectory()}.
 */
public abstract class Task implements Runnable {

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(work -> {
        final Thread thread = new Thread(work, "background task");
        thread.setDaemon(true);
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        return thread;
    });

    private final Owner2 owner;
    private final String name;
    private final Executor executor;
    private volatile Thread runner;
    private volatile boolean started;
    private volatile boolean finished;
    private DirectoryMatch directoryMatch = DirectoryMatch.MATCHES_SOME_FILES_IN_DIRECTORY;

    protected Task() {
        this(null, null, null);
    }

    protected Task(Owner2 owner, String name) {
        this(owner, name, null);
    }

    protected Task(Owner2 owner, String name, Executor executor) {
        this.owner = owner;
        this.name = name;
        this.executor = executor != null ? executor : BACKGROUND;
    }

    public Owner2 getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    // ---- background task ----

    /** The work of the task; runs on the task's executor. */
    @Override
    public void run() {
    }

    /** Runs the task once on its executor. */
    public void start() {
        assert Checks.checkState(!started);
        started = true;
        executor.execute(() -> {
            runner = Thread.currentThread();
            try {
                run();
            } catch (RuntimeException | Error e) {
                Checks.LOG.error("Task failed: " + name, e);
            } finally {
                runner = null;
                MainThread.post(() -> {
                    finished = true;
                    if (owner == null || !owner.isDisposed()) {
                        onFinished();
                    }
                });
            }
        });
    }

    /** Called on the main thread once the task has run. */
    protected void onFinished() {
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isFinished() {
        return finished;
    }

    /** True on the thread that runs the task, while it runs. */
    public boolean isCurrentThreadOwner() {
        return Thread.currentThread() == runner;
    }

    /** A blocking task waits for something else and holds its thread meanwhile. */
    public boolean isBlocking() {
        return false;
    }

    public boolean isInterruptible() {
        return false;
    }

    /** True for the tasks that load a project. */
    public boolean isProjectLoad() {
        return false;
    }

    // ---- file filter node ----

    /** Starts a new pass over the files. */
    public void reset() {
    }

    /** Whether the current file passes this filter. */
    protected boolean accepts() {
        return false;
    }

    /** The directory match that follows the previous one. */
    protected DirectoryMatch refine(DirectoryMatch previous) {
        return previous;
    }

    /** Brings the nodes this one depends on up to date, before the match is refined. */
    protected void finish() {
    }

    public DirectoryMatch matchDirectory() {
        return directoryMatch;
    }

    public void update() {
        finish();
        directoryMatch = refine(directoryMatch);
    }
}
