package com.drarovan.ramona.core;

import unnamed.GridSetting;
import unnamed.ValueDefinition;

/**
 * A choice of a setting as an enum constant: besides what every enum constant answers, the
 * setting it belongs to and the definition of its value.
 */
public interface ChoiceValue extends EnumValue, ObjectValue
{
  GridSetting getGrid();

  ValueDefinition getDefinition();
}
