package unnamed;

/**
 * What is being dragged over a view: the clipboard holding the dragged content.
 */
public interface DragInfo {
  Clipboard getClipboard();
}
