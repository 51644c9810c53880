/*
 * Holds the arguments for a native file dialog and, when run, passes them to the dialog's native
 * call together with flags read from the dialog itself at that moment.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.FileSelectionMode;

class ShowFileDialogTask implements Runnable {
    final Win32Display display;
    final Win32TitledWindowHandle handle;
    final String title;
    final String initialFileName;
    final String filter;
    final String defaultExtension;
    final int maxCount;
    final Win32FileDialog dialog;

    ShowFileDialogTask(Win32FileDialog dialog, Win32Display display, Win32TitledWindowHandle handle, String title, String initialFileName, String filter,
                       String defaultExtension, int maxCount) {
        this.dialog = dialog;
        this.display = display;
        this.handle = handle;
        this.title = title;
        this.initialFileName = initialFileName;
        this.filter = filter;
        this.defaultExtension = defaultExtension;
        this.maxCount = maxCount;
    }

    @Override
    public void run() {
        // A null owner handle becomes window id 0. The dialog's own title and the task's title
        // field are both passed. The directory flag is true only for DIRECTORY_ONLY selection
        // mode.
        dialog.showNative(display.nativePtr, handle != null ? handle.mWindowId : 0L, dialog.getTitle(),
            dialog.isSaveDialog(), dialog.isMultiSelect(), dialog.getSelectionMode() == FileSelectionMode.DIRECTORY_ONLY, title,
            initialFileName, filter,
            defaultExtension, maxCount);
    }
}
