package com.drarovan.ramona.core;

/**
 * A value in the model that a processor can be found for: every group, and each member a path
 * resolves to. ProcessorLookup and Lookups find the processing context of a host.
 */
public interface ProcessorHost
{
  /**
   * The type of this value as a path lookup reports it when it is not of the expected type.
   */
  default Object getValueType()
  {
    return getClass();
  }
}
