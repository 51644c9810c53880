package unnamed;

import java.io.Reader;

/**
 * A mime entry whose content can be read as text, either whole or through a reader.
 */
public interface TextEntry extends ClipboardEntry {
	/**
	 * Returns the text content of the entry as a string.
	 *
	 * @return The text content of this entry
	 * @see #getReader()
	 */
	String getText();

	/**
	 * Returns the text content of the entry as a reader.
	 */
	Reader getReader();
}
