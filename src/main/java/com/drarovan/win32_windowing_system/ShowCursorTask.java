/*
 * A queued task that makes the cursor visible again through a native call on the window id that
 * the handle holds when the task runs.
 */
package com.drarovan.win32_windowing_system;

class ShowCursorTask implements Runnable {
    final Win32WindowHandle handle;

    ShowCursorTask(Win32WindowHandle handle) {
        this.handle = handle;
    }

    @Override
    public void run() {
        handle.showCursor(handle.mWindowId, true);
    }
}
