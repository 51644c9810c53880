package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.DeviceFacet;
import com.drarovan.windowing_system.DisplayCallback;

import unnamed.ClipboardContent;

class DisplayCallbackTask implements Runnable {

    final DisplayCallback callback;

    final ClipboardContent target;

    final DeviceFacet listener;

    final Win32Display display;

    DisplayCallbackTask(Win32Display display, DisplayCallback callback,
                        ClipboardContent target, DeviceFacet listener) {
        this.display = display;
        this.callback = callback;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The callback is only invoked when both callback and target exist; events are flushed
        // either way.
        if (callback != null && target != null) {
            callback.invoke(listener, display.displayHandle, target);
        }
        display.flushEvents();
    }

}
