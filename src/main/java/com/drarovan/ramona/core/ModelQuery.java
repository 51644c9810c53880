package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

import unnamed.TypedTreeGroup;

/**
 * Queries over the objects of the model.
 */
public final class ModelQuery {

  private ModelQuery() {
  }

  /**
   * The objects of type at root and below it in the track tree, with name when one is given.
   */
  public static <T> List<T> findAll(Context2 root, Class<T> type, String name) {
    final List<T> found = new ArrayList<>();
    collect(root, type, name, found);
    return found;
  }

  private static <T> void collect(Object node, Class<T> type, String name, List<T> found) {
    if (type.isInstance(node) && (name == null || name.equals(String.valueOf(node)))) {
      found.add(type.cast(node));
    }
    if (node instanceof TypedTreeGroup) {
      for (Object child : ((TypedTreeGroup) node).getChildren()) {
        collect(child, type, name, found);
      }
    }
  }
}
