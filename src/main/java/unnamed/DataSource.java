package unnamed;

/**
 * Content that can be dragged onto insertion points: the session that inserts it, and whether
 * it is still there and may be moved rather than copied.
 */
public interface DataSource extends Session, FilterItem {
  /** False once the dragged content is gone, for instance because its document was closed. */
  boolean isAvailable();

  /** Read-only content can only be copied. */
  boolean isReadOnly();
}
