/*
 * Wraps a task so that, after it runs on the native thread, the handle's taskCounter is
 * decremented.
 */
package com.drarovan.win32_windowing_system;

import unnamed.Checks;

class CountedWindowTask implements Runnable {

    final Runnable task;

    final Win32WindowHandle handle;

    CountedWindowTask(Win32WindowHandle handle, Runnable runnable) {
        this.handle = handle;
        this.task = runnable;
    }

    @Override
    public void run() {
        assert Checks.check(handle.isNativeThread());
        task.run();
        // This is reached only when the task returns normally; if the task throws, the counter is
        // left as it was.
        handle.taskCounter.decrementAndGet();
    }

}
