package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * An enum value known by its index, with the voice limit it stands for.
 */
public interface IndexedEnum
{
  int getIndex();

  String getLabel();

  int getVoiceLimit();

  String getKey();

  ParameterRef getOwner();

  ParameterDescriptor getDescriptor();
}
