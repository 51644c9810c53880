package unnamed;

import java.util.Objects;

/**
 * The path from a tree's root to one of its items: the item's value and the path of its parent.
 */
public final class TreePath {
  private final TreePath parent;
  private final Object value;

  public TreePath(TreePath parent, Object value) {
    this.parent = parent;
    this.value = value;
  }

  public static TreePath root(Object value) {
    return new TreePath(null, value);
  }

  public TreePath child(Object childValue) {
    return new TreePath(this, childValue);
  }

  /** The path of the parent item, or null for the root. */
  public TreePath getParent() {
    return parent;
  }

  public boolean isRoot() {
    return parent == null;
  }

  /** The value of the item the path leads to. */
  public Object getLastValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TreePath)) return false;
    final TreePath other = (TreePath) o;
    return Objects.equals(value, other.value) && Objects.equals(parent, other.parent);
  }

  @Override
  public int hashCode() {
    return Objects.hash(parent, value);
  }
}
