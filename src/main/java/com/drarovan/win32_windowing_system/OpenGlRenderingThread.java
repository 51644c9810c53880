/*
 * A Thread that names itself with a number taken from the shared Win32Display.instanceCount.
 */
package com.drarovan.win32_windowing_system;

final class OpenGlRenderingThread extends Thread {

    public OpenGlRenderingThread(Runnable task) {
        super(task);
        int number;
        // Incrementing under the Win32Display.class lock gives two constructors running at once
        // distinct numbers; the first thread gets 1.
        synchronized (Win32Display.class) {
            number = ++Win32Display.instanceCount;
        }
        setName("Open GL Rendering Thread " + number);
    }

}
