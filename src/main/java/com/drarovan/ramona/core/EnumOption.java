package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * An option of an enum setting: its value, its label, the id and name of the setting, and the
 * reference that hosts it.
 */
public interface EnumOption
{
  int getValue();

  String getLabel();

  int getTypeId();

  String getParameterName();

  ParameterRef getHost();

  ParameterDescriptor getDescriptor();
}
