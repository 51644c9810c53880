package com.drarovan.flt.document.core.master.device;

/**
 * The properties of a device node by name.
 */
public interface PropertyBag
{
  /** The property of the given name, or null. */
  Object get(String name);
}
