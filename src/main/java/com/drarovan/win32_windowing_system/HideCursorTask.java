/*
 * A queued task that hides the cursor through a native call on the window id that the handle holds
 * when the task runs.
 */
package com.drarovan.win32_windowing_system;

class HideCursorTask implements Runnable {
    final Win32WindowHandle handle;

    HideCursorTask(Win32WindowHandle handle) {
        this.handle = handle;
    }

    @Override
    public void run() {
        handle.showCursor(handle.mWindowId, false);
    }
}
