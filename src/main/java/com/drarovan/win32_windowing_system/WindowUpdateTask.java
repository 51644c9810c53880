/*
 * A Runnable that calls the handle's onHidden when it runs.
 */
package com.drarovan.win32_windowing_system;

class WindowUpdateTask implements Runnable {

    final Win32WindowHandle handle;

    WindowUpdateTask(Win32WindowHandle handle) {
        this.handle = handle;
    }

    @Override
    public void run() {
        handle.onHidden();
    }

}
