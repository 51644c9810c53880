package com.drarovan.ramona.core;

import unnamed.ValueLabel;

/**
 * An entry of an enum setting, known by its id and key.
 */
public interface EnumEntry
{
  /**
   * The position of the entry among the values of its setting.
   */
  default int getIndex()
  {
    return this instanceof Enum ? ((Enum<?>) this).ordinal() : 0;
  }

  int getId();

  String getKey();

  /**
   * What describes the entry: its bound reference or that reference's descriptor.
   */
  Object getDescriptor();

  /** 0 for an entry whose setting is found by name alone. */
  default int getTypeId() { return 0; }

  default String getTypeName() { return null; }

  /** A label that shows the entry; null for an entry that has none. */
  default ValueLabel getDisplay() { return null; }
}
