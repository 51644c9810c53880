/*
 * Background thread that drains one content's analysis queue and passes any Throwable that escapes
 * to the crash handler.
 */
package unnamed;

class AnalyzerThread extends Thread {
	final ClipboardContent content;

	AnalyzerThread(ClipboardContent content, String name) {
		super(name);
		this.content = content;
	}

	@Override
	public void run() {
		try {
			ClipboardContent.processQueueOf(content);
		} catch (Throwable t) {
			ClipboardAnalyzer.reportCrash(t);
		}
	}
}
