package unnamed;

import java.util.List;

/**
 * A value of a panel that holds other values.
 */
public interface ValueGroup {

  List<Value> getChildren();

  /** Replaces the children at index by children. */
  void setChildren(List<Value> children, int index);

  /** The nearest object of type around the group, or null. */
  <T> T findInstance(Class<T> type);
}
