/*
 * A Runnable that delivers a drop to the listener and then flushes the display's pending events.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.DropListener;
import com.drarovan.windowing_system.DropOperation;

import unnamed.ClipboardContent;

class DisplayCallbackTask implements Runnable {

    final DropListener callback;

    final ClipboardContent target;

    final DropOperation listener;

    final Win32Display display;

    DisplayCallbackTask(Win32Display display, DropListener callback,
                        ClipboardContent target, DropOperation listener) {
        this.display = display;
        this.callback = callback;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The drop is delivered only when both the callback and the target are non-null; each
        // argument is passed as it was captured at construction.
        if (callback != null && target != null) {
            callback.onDrop(listener, display.dropFinished, target);
        }
        // Runs in every case, even when no drop was delivered.
        display.flushEvents();
    }

}
