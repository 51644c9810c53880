/*
 * A Runnable that disposes the ClipboardContent it was given, so that disposal can run later as a
 * queued task.
 */
package com.drarovan.win32_windowing_system;

import unnamed.ClipboardContent;

class DeferredRunTask implements Runnable {

    final ClipboardContent task;

    final Win32Display display;

    DeferredRunTask(Win32Display display, ClipboardContent task) {
        this.display = display;
        this.task = task;
    }

    @Override
    public void run() {
        task.dispose();
    }

}
