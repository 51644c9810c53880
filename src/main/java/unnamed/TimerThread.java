package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The thread that a test run's controller works on: tasks posted to it run one after another on
 * this thread, in the order they were posted. It is a daemon, so it never keeps the program
 * alive.
 */
public class TimerThread extends Thread implements ThreadBoundRunner
{
    private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<>();

    public TimerThread()
    {
        super("Test timer");
        setDaemon(true);
    }

    @Override
    public boolean isMainThread()
    {
        return Thread.currentThread() == this;
    }

    @Override
    public void postAsync(final Runnable runnable)
    {
        tasks.add(runnable);
    }

    @Override
    public void postOnThread(final Runnable runnable)
    {
        if (isMainThread())
        {
            runnable.run();
        }
        else
        {
            tasks.add(runnable);
        }
    }

    @Override
    public void run()
    {
        while (true)
        {
            final Runnable task;
            try
            {
                task = tasks.take();
            }
            catch (final InterruptedException e)
            {
                return;
            }
            try
            {
                task.run();
            }
            catch (final RuntimeException e)
            {
                TestLog.LOG.error("Error in test timer task", e);
            }
        }
    }
}
