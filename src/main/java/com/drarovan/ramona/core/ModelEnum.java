package com.drarovan.ramona.core;

import unnamed.ParameterRef;
import unnamed.ValueDescriptor;

/**
 * A constant of an enum of the model (such as the audio bus kinds): besides what every enum
 * constant answers, the parameter it is bound to and the descriptor of its value.
 */
public interface ModelEnum extends EnumValue
{
  ParameterRef getBus();

  ValueDescriptor getValueDescriptor();
}
