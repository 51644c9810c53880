package com.drarovan.ramona.core;

import java.util.function.Consumer;

/**
 * Walks a part of the model: each object of the wanted type is handed to the visitor; lists are
 * walked item by item.
 */
public final class Traversal
{
  private Traversal()
  {
  }

  /** Visits root and what it lists, skipping the object stop. */
  public static void visit(final Object root, final Class type, final Object stop, final Consumer visitor)
  {
    if (root == null || root == stop) {
      return;
    }
    if (type.isInstance(root)) {
      visitor.accept(root);
    }
    if (root instanceof Iterable) {
      for (final Object item : (Iterable) root) {
        visit(item, type, stop, visitor);
      }
    }
  }
}
