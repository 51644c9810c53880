/*
 * A Runnable that moves the handle's window to x, y, passing zero for width and height and fixed
 * true and false flags to setWindowPos.
 */
package com.drarovan.win32_windowing_system;

class WindowPositionTask implements Runnable {

    final Win32WindowHandle handle;

    final int x;

    final int y;

    WindowPositionTask(Win32WindowHandle handle, int x, int y) {
        this.handle = handle;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        Win32WindowHandle.setWindowPos(handle.mWindowId, x, y, 0, 0, true, false);
    }

}
