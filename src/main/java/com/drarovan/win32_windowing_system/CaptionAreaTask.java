/*
 * A Runnable that captures a rectangle and corner radius when it is built and later calls
 * addOrRemoveCaptionArea for the handle's window with false as its flag.
 */
package com.drarovan.win32_windowing_system;

class CaptionAreaTask implements Runnable {

    final Win32TitledWindowHandle handle;

    final int x;

    final int y;

    final int width;

    final int height;

    final int cornerRadius;

    CaptionAreaTask(Win32TitledWindowHandle handle, int x, int y, int width, int height, int cornerRadius) {
        this.handle = handle;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void run() {
        // CaptionHeightTask makes the same call with true, putting only a height in the first
        // geometry slot.
        Win32TitledWindowHandle.addOrRemoveCaptionArea(handle.mWindowId, false, x, y, width, height, cornerRadius);
    }

}
