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

	/** The object the entry was taken from, or null. */
	public Object getOwner();

	public void setOwner(Object owner);

	/** A new entry for a modulator placed on the clipboard; its owner is set afterwards. */
	public static ClipboardEntry create() {
		return new ModulatorClipboardEntry();
	}
}
