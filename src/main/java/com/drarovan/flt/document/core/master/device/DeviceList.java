package com.drarovan.flt.document.core.master.device;

import java.util.List;

import unnamed.Completion;

/**
 * A chain's list of devices that dropped devices are inserted into.
 */
public interface DeviceList
{
  /** The index a drop with no position inserts at. */
  int getInsertIndex();

  /** Inserts the devices at index; the callback hears when the insertion is done. */
  void insertDevices(List devices, int index, boolean select, Completion callback);
}
