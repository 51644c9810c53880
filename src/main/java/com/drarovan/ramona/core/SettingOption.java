package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * A constant of a preference setting: its stored value, its label, the id and key of the setting,
 * and the reference it is bound to.
 */
public interface SettingOption
{
  int getValue();

  String getLabel();

  int getId();

  String getKey();

  ParameterRef getOwner();

  ParameterDescriptor getDescriptor();
}
