package unnamed;

/**
 * Decides which paths a browser view shows; a filter admits every path it does not judge.
 */
public interface PathFilter {
  /** Whether a path inside an archive is shown. */
  default boolean accept(ZipPath path) {
    return true;
  }

  /** Whether a tree path is shown. */
  default boolean matches(TreePath path) {
    return true;
  }
}
