package com.drarovan.ramona.core;

import unnamed.ParameterDescriptor;
import unnamed.ParameterRef;

/**
 * A constant of an enum setting. Each constant answers six things: its code, its label, the id and
 * key of its setting, the reference it is bound to and that reference's descriptor. The constants
 * answer them under names of their own; the defaults here stand for a constant that answers none
 * (0, null), as one that is not yet bound answers for its reference and descriptor.
 */
public interface EnumValue
{
  default int getValue() { return 0; }
  default int getCode() { return 0; }
  default int getIndex() { return 0; }
  default int getId() { return 0; }
  default int getTypeId() { return 0; }
  default int getTypeCode() { return 0; }
  default int getParamId() { return 0; }
  default int getEnumTypeId() { return 0; }

  default String getLabel() { return null; }
  default String getName() { return null; }
  default String getKey() { return null; }
  default String getPath() { return null; }
  default String getTypeName() { return null; }
  default String getTypeKey() { return null; }
  default String getParamName() { return null; }
  default String getStorageKey() { return null; }
  default String getSettingKey() { return null; }
  default String getEnumTypeName() { return null; }

  default ParameterRef getOwner() { return null; }
  default ParameterRef getTarget() { return null; }
  default ParameterRef getParameter() { return null; }
  default ParameterRef getParameterRef() { return null; }
  default ParameterRef getFormatter() { return null; }
  default ParameterRef getWarpHandler() { return null; }

  default ParameterDescriptor getDescriptor() { return null; }
  default ParameterDescriptor getParameterDescriptor() { return null; }
  default ParameterDescriptor getValueDisplay() { return null; }
}
