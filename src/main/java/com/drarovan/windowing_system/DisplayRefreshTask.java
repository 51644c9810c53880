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

   @Override
   public void run() {
      display.beginFrame();
   }

   final Display display;
}
