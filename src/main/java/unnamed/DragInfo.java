package unnamed;

/**
 * What is being dragged over a view: the clipboard holding the dragged content, and where the
 * pointer is.
 */
public interface DragInfo {
  Clipboard getClipboard();

  double getX();
}
