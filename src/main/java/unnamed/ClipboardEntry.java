package unnamed;

/**
 * Clipboard data is stored in various representations in the form of ClipboardEntry objects.
 */
public interface ClipboardEntry {
	/**
	 * Returns the mime type of this entry.
	 *
	 * @return Returns the mimeType.
	 */
	public String getMimeType();
}
