/*
 * A Runnable that calls addOrRemoveCaptionArea with true, passing captionHeight in the x slot and
 * zeros for the remaining four geometry arguments.
 */
package com.drarovan.win32_windowing_system;

class CaptionHeightTask implements Runnable {

    final Win32TitledWindowHandle handle;

    final int captionHeight;

    CaptionHeightTask(Win32TitledWindowHandle handle, int captionHeight) {
        this.handle = handle;
        this.captionHeight = captionHeight;
    }

    @Override
    public void run() {
        Win32TitledWindowHandle.addOrRemoveCaptionArea(handle.mWindowId, true, captionHeight, 0, 0, 0, 0);
    }

}
