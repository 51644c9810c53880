package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * A value of a setting: its id, its name and the reference it is bound to.
 */
public interface SettingValue
{
  int getId();

  String getName();

  ParameterRef getTarget();

  ParameterDescriptor getDescriptor();
}
