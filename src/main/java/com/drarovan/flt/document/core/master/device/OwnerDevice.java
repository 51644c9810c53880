package com.drarovan.flt.document.core.master.device;

/**
 * A device that owns the selections made in its editors.
 */
public interface OwnerDevice
{
}
