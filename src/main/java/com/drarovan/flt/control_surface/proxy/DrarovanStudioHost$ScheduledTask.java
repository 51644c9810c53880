/*
 * Delayed callback for the host, counted down by process; once due it is handed to the control
 * surface session.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.Assertions3;

class DrarovanStudioHost$ScheduledTask {

   long mDelay;

   final Runnable mRunnable;

   final DrarovanStudioHost host;

   DrarovanStudioHost$ScheduledTask(DrarovanStudioHost host, Runnable runnable, long delay) {
      this.host = host;
      mRunnable = runnable;
      mDelay = delay;
   }

   /**
    * Subtracts the elapsed time and returns true once due: delay 100 with timeout 30 fires on the
    * fourth call. If no control surface exists then, the runnable is dropped, yet true is still
    * returned.
    */
   boolean process(int timeout) {
      assert Assertions3.isTrue(host.isControlSurfaceThread());

      mDelay -= timeout;
      if (mDelay <= 0L) {
         if (host.mControlSurface != null) {
            host.mControlSurface.runOnSession(this::invokeCallback);
         }
         return true;
      }

      return false;
   }

   private void invokeCallback() {
      mRunnable.run();
   }
}
