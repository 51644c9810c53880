package com.drarovan.ramona.serial;

/**
 * The top object of a serialized document: the object a serializer writes first, with all it
 * holds below it.
 */
public class RootObject {
  private final Object object;

  public RootObject(final Object object) {
    this.object = object;
  }

  public Object getObject() {
    return object;
  }
}
