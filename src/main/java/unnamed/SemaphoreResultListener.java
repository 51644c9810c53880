/*
 * Waits for the ResultEvent whose index matches its own. It then unregisters itself, releases a
 * semaphore permit, and either runs a completion or reports the error.
 */
package unnamed;

import java.util.concurrent.Semaphore;

class SemaphoreResultListener implements EventListener {
	final int index;
	final ResultEventSource queue;
	final Semaphore semaphore;
	final boolean flag;
	final ThreadBoundRunner onDone;
	final Runnable onFinish;
	final Context2 errorHandler;
	final Project owner;

	SemaphoreResultListener(Project owner, int index, ResultEventSource queue,
			Semaphore semaphore, boolean flag, ThreadBoundRunner onDone,
			Runnable onFinish, Context2 errorHandler) {
		this.owner = owner;
		this.index = index;
		this.queue = queue;
		this.semaphore = semaphore;
		this.flag = flag;
		this.onDone = onDone;
		this.onFinish = onFinish;
		this.errorHandler = errorHandler;
	}

	@Override
	public void eventOccurred(Object event) {
		handleResult((ResultEvent) event);
	}

	public void handleResult(ResultEvent result) {
		// Events for other indexes are ignored, and the listener stays registered.
		if (result.getIndex() == index) {
			queue.removeListener(this);
			// Removed and released before any outcome handling, so one matching event releases one
			// permit even if later steps fail.
			semaphore.release();

			final String errorMessage = result.getErrorMessage();

			// The message must be non-null; when flag is true, a non-empty message still counts as
			// success.
			if (errorMessage.isEmpty() || flag) {
				// Success: continue execution
				onDone.execute(() -> owner.runCompletion(onFinish));

			} else {
				if (errorHandler != null) {
					errorHandler.reportError(errorMessage);
				}

				final DeferredRunnable deferredRunnable = new DeferredRunnable(this);

				// Falls back to UndoRegistry.showError when the owner has no presenter.
				final ErrorPresenter resultHandler = owner.getErrorPresenter();
				assert Asserts.check(resultHandler != null);
				if (resultHandler != null) {
					resultHandler.showError(errorMessage, deferredRunnable);
				} else {
					UndoRegistry.showError(errorMessage, deferredRunnable);
				}
			}
		}
	}
}
