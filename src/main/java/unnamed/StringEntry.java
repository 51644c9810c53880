/*
 * Mutable text entry for one mime type. Its text must be non-empty at construction and on every
 * setText, which assertions check, and getReader wraps the current text in a new StringReader on
 * each call.
 */
package unnamed;

import java.io.Reader;
import java.io.StringReader;

class StringEntry implements TextEntry {
	private final String mimeType;
	private String text;

	public StringEntry(String mimeType, String text) {
		assert Assertions.check(mimeType != null && !mimeType.isEmpty());
		assert Assertions.check(text != null && !text.isEmpty());

		this.mimeType = mimeType;
		this.text = text;
	}

	@Override
	public String getMimeType() {
		return mimeType;
	}

	private Object owner;

	/** The object the text was taken from, or null. */
	@Override
	public Object getOwner() {
		return owner;
	}

	@Override
	public void setOwner(Object owner) {
		this.owner = owner;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public Reader getReader() {
		return new StringReader(text);
	}

	public void setText(String text) {
		assert Assertions.check(text != null && !text.isEmpty());
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
