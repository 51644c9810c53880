package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches of the tree of groups below a node.
 */
public final class TreeQueries
{
  private TreeQueries()
  {
  }

  /**
   * Every group below root (root not included) of the given type and, when name is not null,
   * held under that name; depth first, in the order the groups were attached.
   */
  public static List findAll(final Group root, final Class type, final String name)
  {
    final List found = new ArrayList();
    collect(root, type, name, found);
    return found;
  }

  private static void collect(final Group node, final Class type, final String name, final List found)
  {
    for (final Group child : node.getAllAttached()) {
      if (type.isInstance(child) && (name == null || name.equals(child.getNameRaw()))) {
        found.add(child);
      }
      collect(child, type, name, found);
    }
  }
}
