package com.drarovan.ramona.core;

import unnamed.Parameter3;

/**
 * A value that a group holds under one of its members; paths and expressions resolve to it.
 */
public interface Member extends ProcessorHost
{
  /** The name of the member this value is held under. */
  String getName();

  /** The relationship this value is held under. */
  Parameter3 getDefinition();
}
