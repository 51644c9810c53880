package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;

/**
 * Base of the model objects of a module grid, such as its cells.
 */
public abstract class ModelBase extends Group
{
  protected ModelBase()
  {
  }
}
