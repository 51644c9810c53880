package unnamed;

import com.drarovan.windowing_system.Display;

/**
 * Holds the current clipboard content of a display.
 */
public class Clipboard {
	private ClipboardContent currentContent;
	private final Display display;

	public Clipboard(Display display) {
		assert Assertions.check(display != null);

		this.display = display;
		this.currentContent = new ReadOnlyClipboardContent(display);
	}

	/**
	 * Return the display that this clipboard is associated with.
	 *
	 * @return The display that this clipboard is associated with.
	 */
	public Display getDisplay() {
		return display;
	}

	/**
	 * Returns the current clipboard content.
	 *
	 * @return Clipboard content
	 */
	public ClipboardContent getContent() {
		assert Assertions.check(currentContent != null);
		return currentContent;
	}

	/**
	 * Null is replaced by a fresh read-only empty content, so the clipboard never holds null.
	 * Setting the current content again does nothing.
	 */
	public final void setContent(ClipboardContent content) {
		if (content == null) {
			content = new ReadOnlyClipboardContent(display);
		}

		assert Assertions.check(content.getDisplay() == getDisplay());
		if (content != currentContent) {
			swapContent(content);
		}
	}

	/**
	 * The old content is released later on the display thread through a clear task, so code
	 * already running against it can finish first. The new content is owned at once.
	 */
	protected void swapContent(ClipboardContent content) {
		assert Assertions.check(content != null);
		assert Assertions.check(content != currentContent);
		assert Assertions.check(content.getDisplay() == getDisplay());

		ClipboardContent oldContent = currentContent;
		if (oldContent != null)
			display.runLater(new ClearTask(this, oldContent));

		currentContent = content;
		if (currentContent != null)
			currentContent.setOwner(this);
	}

	/**
	 * Convenience method that replaces the clipboard content with the given data.
	 *
	 * @param mimeType Mime type of the content
	 * @param data     Actual data to be put on clipboard
	 */
	public void setData(String mimeType, String data) {
		// The builder is passed without finish, so no file or URI data is derived here.
		ClipboardBuilder b = new ClipboardBuilder(getDisplay());
		b.putData(mimeType, data);
		setContent(b);
	}

	/**
	 * Convenience method that replaces the clipboard content with the given text as
	 * <tt>text/plain</tt>.
	 *
	 * @param s String to be stored in clipboard's content.
	 */
	public final void setText(String s) {
		setData("text/plain", s);
	}

	/**
	 * Sets the clipboard to the specified object
	 *
	 * @param c Object to put on clipboard
	 */
	public void setObject(Object c) {
		// Strings go through setText so they end up under text/plain; any other object is only
		// added as an object.
		if (c instanceof String)
			setText((String) c);
		else {
			ClipboardBuilder cp = new ClipboardBuilder(getDisplay());
			cp.addObject(c);
			setContent(cp);
		}
	}

	/**
	 * Adds the object to those already on the clipboard (setObject replaces them).
	 *
	 * @param c Object to add to the clipboard
	 */
	public void addObject(Object c) {
		ClipboardBuilder cp = new ClipboardBuilder(getDisplay());
		cp.addObjects(getContent().getObjects());
		cp.addObject(c);
		setContent(cp);
	}

	/**
	 * Replaces the clipboard contents with an empty content.
	 */
	public void clear() {
		setContent(null);
	}

	/**
	 * Completes the builder (its files add their URIs) and makes it the clipboard content.
	 *
	 * @param content The content built for the clipboard
	 */
	public void setContents(ClipboardBuilder content) {
		content.finish();
		setContent(content);
	}
}
