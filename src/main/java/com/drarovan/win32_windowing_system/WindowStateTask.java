/*
 * A Runnable that applies the stored int state to the handle's window through setWindowState.
 */
package com.drarovan.win32_windowing_system;

class WindowStateTask implements Runnable {

    final Win32TitledWindowHandle handle;

    final int state;

    WindowStateTask(Win32TitledWindowHandle handle, int state) {
        this.handle = handle;
        this.state = state;
    }

    @Override
    public void run() {
        Win32TitledWindowHandle.setWindowState(handle.mWindowId, state);
    }

}
