package com.drarovan.ramona.core;

import unnamed.ParameterRef;

/**
 * A tool of an editor as an enum constant: besides what every enum constant answers, the
 * identifier it is stored under and the parameter that selects it.
 */
public interface EditorToolContract extends EnumValue
{
  String getIdentifier();

  ParameterRef getEditor();
}
