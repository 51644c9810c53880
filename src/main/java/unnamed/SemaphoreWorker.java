/*
 * Blocking task on the bounce executor. It keeps taking permits from a semaphore that starts with
 * none, until release sets the stop flag and hands out one permit. When the task finishes, it
 * notifies its owning job.
 */
package unnamed;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

class SemaphoreWorker extends AbstractParameter6
{
	protected SemaphoreWorker(final AudioBounceJob owner, final Owner2 w,
		final String name)
	{
		super(w, name, AudioBounceJob.bounceExecutor);
		this.owner = owner;
	}

	@Override
	public boolean isBlocking()
	{
		return true;
	}

	@Override
	public void run()
	{
		try
		{
			// Each wake-up rechecks the flag, so a permit handed out without the stop flag set
			// just makes the loop wait again.
			while (!stopped.get())
				permits.acquire();
		}
		catch (final InterruptedException e)
		{
			// An interrupt ends the loop; it is reported, not rethrown.
			Asserts.REPORTER.report(e);
		}
	}

	@Override
	public boolean isInterruptible()
	{
		return true;
	}

	@Override
	public void onFinished()
	{
		super.onFinished();
		// The superclass runs its finishing steps before the owner hears that the worker is done.
		owner.onWorkerFinished();
	}

	public void release()
	{
		// The flag must be set before the permit is released. Otherwise the woken loop could see
		// false, block again on the empty semaphore, and never end.
		stopped.set(true);
		permits.release();
	}

	private AtomicBoolean stopped = new AtomicBoolean(false);
	private Semaphore permits = new Semaphore(0);
	final AudioBounceJob owner;
}
