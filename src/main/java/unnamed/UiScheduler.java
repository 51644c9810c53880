package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work later on the user interface's own thread, in the order it was asked for; delayed work
 * runs once its delay in milliseconds has passed.
 */
public final class UiScheduler
{
    private static final UiScheduler INSTANCE = new UiScheduler();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        final Thread thread = new Thread(r, "ui-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private UiScheduler()
    {
    }

    public static UiScheduler get()
    {
        return INSTANCE;
    }

    public void runLater(final Runnable task)
    {
        executor.execute(task);
    }

    public void runDelayed(final Runnable task, final long delayMillis)
    {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
