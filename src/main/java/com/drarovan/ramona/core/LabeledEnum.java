package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * An entry with a code and a label, bound to the reference of the topic it names.
 */
public interface LabeledEnum extends EnumEntry
{
  int getCode();

  String getLabel();

  ParameterRef getHelpTopic();

  @Override
  ParameterDescriptor getDescriptor();
}
