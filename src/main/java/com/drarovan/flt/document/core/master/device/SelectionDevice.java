package com.drarovan.flt.document.core.master.device;

import unnamed.SelectionHolder;

/**
 * A device that keeps what its editors select.
 */
public interface SelectionDevice
{
  SelectionHolder getSelectionHolder();
}
