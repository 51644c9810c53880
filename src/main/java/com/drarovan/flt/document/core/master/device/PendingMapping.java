package com.drarovan.flt.document.core.master.device;

import unnamed.MappableTarget;
import unnamed.Parameter;

/**
 * A mapping that waits for the parameter it is to be completed with: the next touched parameter
 * it accepts completes it.
 */
public interface PendingMapping
{
  boolean accepts(MappableTarget target);

  void complete(Object mappingTarget, Parameter parameter);
}
