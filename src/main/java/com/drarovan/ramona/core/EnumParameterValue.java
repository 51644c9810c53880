package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterOwner;
import unnamed.ParameterRef;

/**
 * A value of an enum parameter, known by its name and the id of its parameter type. Values answer
 * their id, key and binding under names of their own; the defaults stand for a value that answers
 * none of them.
 */
public interface EnumParameterValue
{
  String getName();

  int getTypeId();

  default int getId() { return 0; }
  default int getValueId() { return 0; }
  default String getKey() { return null; }
  default String getTypeName() { return null; }
  default ParameterRef getParameterRef() { return null; }
  default ParameterRef getOwnerContext() { return null; }
  default ParameterOwner getOwner() { return null; }
  default ParameterDescriptor getDescriptor() { return null; }
}
