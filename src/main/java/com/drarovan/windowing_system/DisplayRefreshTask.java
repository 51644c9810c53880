package com.drarovan.windowing_system;

import java.util.TimerTask;

/**
 * run() executes on the owning Timer's thread, so Display.beginFrame() is invoked off any UI
 * thread.
 */
class DisplayRefreshTask extends TimerTask {
   DisplayRefreshTask(Display display) {
      this.display = display;
   }

   /**
    * The display's host switches it on and off under the display's lock (DisplayHost), so a frame
    * begins only while the display is active, never once it has stopped.
    */
   @Override
   public void run() {
      synchronized (display) {
         if (display.isActive())
            display.beginFrame();
      }
   }

   final Display display;
}
