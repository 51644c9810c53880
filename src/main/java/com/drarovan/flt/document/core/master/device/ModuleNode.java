package com.drarovan.flt.document.core.master.device;

/**
 * A module placed in a device's module grid.
 */
public interface ModuleNode {
   String getName();

   /** The module's slot index as stored, without mapping. */
   int getSlotIndexRaw();

   /** The module's version as stored. */
   Integer getVersionRaw();

   /** The grid the module sits in, made ready to take a module in the module's slot. */
   ModuleGrid createSlot();
}
