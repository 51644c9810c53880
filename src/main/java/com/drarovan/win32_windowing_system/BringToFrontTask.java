/*
 * A Runnable that brings a window to the front by passing the handle's mWindowId to the static
 * bringToFront call.
 */
package com.drarovan.win32_windowing_system;

class BringToFrontTask implements Runnable {

    final Win32TitledWindowHandle handle;

    BringToFrontTask(Win32TitledWindowHandle handle) {
        this.handle = handle;
    }

    @Override
    public void run() {
        Win32TitledWindowHandle.bringToFront(handle.mWindowId);
    }

}
