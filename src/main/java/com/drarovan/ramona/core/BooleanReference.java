package com.drarovan.ramona.core;

/**
 * A boolean property of an object, named by its key.
 */
public class BooleanReference extends Reference
{
  public BooleanReference(final Object target, final Object property)
  {
    super(target, property);
  }
}
