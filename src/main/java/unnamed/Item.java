package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An element held by an item container; it knows the group it was attached to.
 */
public interface Item
{
  /** The container this item is attached to, or null. */
  Group getParent();

  /** Attaches this item to parent under key; attach(null, null) detaches it. */
  void attach(Object key, Group parent);
}
