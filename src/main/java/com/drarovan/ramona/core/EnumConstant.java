package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * A constant of an enum setting: its code, its label, the id and key of its setting, and the
 * reference it is bound to.
 */
public interface EnumConstant
{
  int getCode();

  String getLabel();

  int getTypeId();

  String getKey();

  ParameterRef getOwner();

  ParameterDescriptor getDescriptor();
}
