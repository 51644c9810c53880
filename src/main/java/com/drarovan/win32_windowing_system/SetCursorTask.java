/*
 * A queued task that applies a cursor id to a window through a native call, using the window id
 * that the handle holds when the task runs.
 */
package com.drarovan.win32_windowing_system;

class SetCursorTask implements Runnable {
    final int cursorId;
    final Win32WindowHandle handle;

    SetCursorTask(Win32WindowHandle handle, int cursorId) {
        this.handle = handle;
        this.cursorId = cursorId;
    }

    @Override
    public void run() {
        handle.setCursor(handle.mWindowId, cursorId);
    }
}
