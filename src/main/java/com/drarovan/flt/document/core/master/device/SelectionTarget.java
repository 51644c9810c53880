package com.drarovan.flt.document.core.master.device;

/**
 * What a device selection points at; it belongs to one owner device.
 */
public interface SelectionTarget
{
  OwnerDevice getOwner();
}
