package com.drarovan.ramona.core;

import java.util.List;
import java.util.Objects;

/**
 * Finds model objects by id.
 */
public final class ObjectFinder {

  private ObjectFinder() {
  }

  /** The first of objects whose id is id, or null. */
  public static Object findById(List objects, Object id) {
    for (Object object : objects) {
      if (object instanceof unnamed.TypedNode && Objects.equals(((unnamed.TypedNode) object).getUuid(), id)) {
        return object;
      }
    }
    return null;
  }
}
