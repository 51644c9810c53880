/*
 * A Runnable that sets the title of the handle's window through the static changeTitle call.
 */
package com.drarovan.win32_windowing_system;

class TitleChangeTask implements Runnable {

    final Win32TitledWindowHandle handle;

    final String title;

    TitleChangeTask(Win32TitledWindowHandle handle, String title) {
        this.handle = handle;
        this.title = title;
    }

    @Override
    public void run() {
        Win32TitledWindowHandle.changeTitle(handle.mWindowId, title);
    }
}
