package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * An option of a configurable setting: its value, its label, the id and key of the setting, and
 * the reference that styles it.
 */
public interface ConfigurableOption
{
  int getValue();

  String getLabel();

  int getTypeId();

  String getKey();

  ParameterRef getStyle();

  ParameterDescriptor getDescriptor();
}
