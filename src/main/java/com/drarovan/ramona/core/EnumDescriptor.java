package com.drarovan.ramona.core;

import unnamed.ParameterRef;

/**
 * A unit as an enum constant: besides what every enum constant answers, the parameter that
 * defines it.
 */
public interface EnumDescriptor extends EnumValue
{
  ParameterRef getUnitDefinition();
}
