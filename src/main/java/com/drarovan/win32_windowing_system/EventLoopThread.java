/*
 * A named thread whose only job is to run the display's native event-processing loop on the
 * display's native pointer.
 */
package com.drarovan.win32_windowing_system;

class EventLoopThread extends Thread {

    final Win32Display display;

    EventLoopThread(Win32Display display, String name) {
        super(name);
        this.display = display;
    }

    @Override
    public void run() {
        display.processEvents(display.nativePtr);
    }
}
