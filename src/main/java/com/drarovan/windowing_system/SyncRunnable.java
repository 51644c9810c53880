/*
 * Runs a task as an event, then sets done[0] and wakes every thread waiting on the lock, even if
 * the task throws, so a waiting caller always sees completion.
 */
package com.drarovan.windowing_system;

import unnamed.RunnableEvent;

class SyncRunnable extends RunnableEvent {
   SyncRunnable(Display display, Runnable runnable, Object lock, boolean[] done) {
      this.display = display;
      this.runnable = runnable;
      this.lock = lock;
      this.done = done;
   }

   @Override
   public void run() {
      try {
         runnable.run();
      } finally {
         synchronized (lock) {
            done[0] = true;
            lock.notifyAll();
         }
      }
   }

   final Runnable runnable;
   final Object lock;
   final boolean[] done;
   final Display display;
}
