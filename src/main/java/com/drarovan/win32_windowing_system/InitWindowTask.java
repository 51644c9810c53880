/*
 * A queued task that creates the native window for its handle when it runs on the native thread.
 */
package com.drarovan.win32_windowing_system;

class InitWindowTask implements Runnable {
    final Win32WindowHandle handle;

    InitWindowTask(Win32WindowHandle handle) {
        this.handle = handle;
    }

    @Override
    public void run() {
        handle.createNativeWindow();
    }
}
