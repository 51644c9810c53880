/*
 * Holds a file dialog's start folder, file name, default extension and packed filter list,
 * captured when the task is made. When run, it passes them to the dialog's native show call. The
 * title and the save, multi-select and folder flags are read from the dialog at that moment
 * instead.
 */
package com.drarovan.win32_windowing_system;

/**
 * Shows a file dialog's native window on the display's event thread, with the values the dialog
 * prepared.
 */
final class Mask implements Runnable {

    private final Win32FileDialog dialog;
    private final Win32Display display;
    private final Win32TitledWindowHandle parent;
    private final String initialDir;
    private final String fileName;
    private final String defaultExt;
    private final String filters;
    private final int filterCount;

    Mask(Win32FileDialog dialog, Win32Display display, Win32TitledWindowHandle parent, String initialDir,
            String fileName, String defaultExt, String filters, int filterCount) {
        this.dialog = dialog;
        this.display = display;
        this.parent = parent;
        this.initialDir = initialDir;
        this.fileName = fileName;
        this.defaultExt = defaultExt;
        this.filters = filters;
        this.filterCount = filterCount;
    }

    @Override
    public void run() {
        // With no parent the native call gets window id 0. Title and mode flags set on the dialog
        // after this task was made still take effect; the captured strings do not.
        dialog.showNative(display.nativePtr, parent != null ? parent.getWindowId() : 0L, dialog.getTitle(),
                dialog.isSaveDialog(), dialog.isMultiSelect(), dialog.isFolderMode(), initialDir, fileName, defaultExt,
                filters, filterCount);
    }
}
