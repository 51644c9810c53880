/*
 * Queued task that, when the analyzer thread takes it, runs one analyzer against one clipboard
 * content.
 */
package unnamed;

final class AnalyzeTask implements Runnable {
	private final ClipboardAnalyzer analyzer;
	final ClipboardContent content;

	AnalyzeTask(ClipboardContent content, ClipboardAnalyzer analyzer) {
		this.content = content;
		this.analyzer = analyzer;
	}

	@Override
	public void run() {
		ClipboardContent.runAnalyzerOf(content, analyzer);
	}
}
