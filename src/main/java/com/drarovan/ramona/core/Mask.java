package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * An enum value that expressions compare by identity: its code, its label, the id and key of its
 * setting, and the reference it is bound to.
 */
public interface Mask
{
  int getCode();

  String getLabel();

  int getId();

  String getKey();

  ParameterRef getTarget();

  ParameterDescriptor getDescriptor();
}
