package unnamed;

/**
 * An item that content can be copied from onto the clipboard.
 */
public interface ClipboardItem {
}
