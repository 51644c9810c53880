package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * An item of an enum setting, known by its name. Items answer their code, setting and binding
 * under names of their own; the defaults stand for an item that answers none of them.
 */
public interface EnumItem
{
  String getName();

  default int getId() { return 0; }
  default int getIndex() { return 0; }
  default int getCode() { return 0; }
  default int getTypeId() { return 0; }
  default String getTypeName() { return null; }
  default String getLookupKey() { return null; }
  default ParameterRef getOwner() { return null; }
  default ParameterRef getFilterHandle() { return null; }
  default ParameterDescriptor getDescriptor() { return null; }
  default ParameterDescriptor getEnumDescriptor() { return null; }
}
