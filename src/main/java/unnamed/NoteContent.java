package unnamed;

/**
 * The owner of notes on the clipboard: what pasted note lanes are grouped under.
 */
public interface NoteContent extends ClipboardOwner {
}
