package com.drarovan.flt.document.core.master.device;

import unnamed.Callback2;
import unnamed.ReportTarget;

/**
 * A device chain that loads devices into itself: it inserts a loaded device and reports load
 * errors.
 */
public interface ChainHost {
   int getDeviceCount();

   void insertDevice(ChainDevice device, int index, boolean select, Callback2 callback);

   /** Called after a loaded device was inserted, with the callback of whoever asked for it. */
   void onDeviceLoaded(Callback2 callback, ChainDevice device);

   void reportLoadError(ReportTarget target, String message);
}
