package com.drarovan.ramona.core;

import unnamed.ParameterRef;

/**
 * A mode of an editor as an enum constant: besides what every enum constant answers, the id of
 * its parameter, the version it came in and the parameter that selects it.
 */
public interface ModeDescriptor extends EnumValue
{
  String getParameterId();

  int getVersion();

  ParameterRef getEditor();
}
