/*
 * A Runnable that captures minimum and maximum width and height at construction and later passes
 * them, in that order, to setSizeHints for the handle's window.
 */
package com.drarovan.win32_windowing_system;

class SizeHintsTask implements Runnable {

    final Win32TitledWindowHandle handle;

    final int minWidth;

    final int minHeight;

    final int maxWidth;

    final int maxHeight;

    SizeHintsTask(
            Win32TitledWindowHandle handle,
            int minWidth,
            int minHeight,
            int maxWidth,
            int maxHeight
    ) {
        this.handle = handle;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public void run() {
        Win32TitledWindowHandle.setSizeHints(handle.mWindowId, minWidth, minHeight, maxWidth, maxHeight);
    }

}
