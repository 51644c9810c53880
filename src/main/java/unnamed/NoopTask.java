/*
 * Empty task offered on dispose to wake the waiting analyzer thread.
 */
package unnamed;

class NoopTask implements Runnable {
	final ClipboardContent content;

	NoopTask(ClipboardContent content) {
		this.content = content;
	}

	@Override
	public void run() {
	}
}
