/*
 * Deferred cleanup for content replaced on a clipboard: it detaches the content from its owner,
 * then disposes it.
 */
package unnamed;

class ClearTask implements Runnable {
	final ClipboardContent content;
	final Clipboard clipboard;

	ClearTask(Clipboard clipboard, ClipboardContent content) {
		this.clipboard = clipboard;
		this.content = content;
	}

	@Override
	public void run() {
		content.setOwner(null);
		content.dispose();
	}
}
