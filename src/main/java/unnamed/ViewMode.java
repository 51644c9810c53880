package unnamed;

/**
 * How a document view shows its document.
 */
public enum ViewMode
{
  DEFAULT
}
