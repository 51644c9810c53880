package com.drarovan.ramona.core;

import unnamed.TypeDescriptor;

/**
 * A member that holds several groups in order; index paths and index expressions pick one of them.
 */
public interface Collection2 extends Member
{
  int size();

  /** The element at index, 0 to size() - 1. */
  Object get(int index);

  /** The type of the collection's elements. */
  TypeDescriptor getDescriptor();
}
