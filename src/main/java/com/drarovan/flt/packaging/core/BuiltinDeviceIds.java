package com.drarovan.flt.packaging.core;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Ids of devices built into the program that the model looks for by id.
 */
public final class BuiltinDeviceIds
{
  /** The device that gives a parameter a label. */
  public static final UUID LABELED_PARAMETER = UUID.nameUUIDFromBytes("labeled_parameter".getBytes(StandardCharsets.UTF_8));

  private BuiltinDeviceIds()
  {
  }
}
