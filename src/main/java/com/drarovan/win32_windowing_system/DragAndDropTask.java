/*
 * Carries a drag-and-drop request for one top-level window and, when run, passes the display
 * pointer, the window id read at that moment, the format, the data and the drop flag to the
 * display's native call.
 */
package com.drarovan.win32_windowing_system;

class DragAndDropTask implements Runnable {
    final Win32TopLevelWindowHandle handle;
    final String format;
    final String data;
    final boolean drop;
    final Win32Display display;

    DragAndDropTask(Win32Display display, Win32TopLevelWindowHandle handle, String format, String data, boolean drop) {
        this.display = display;
        this.handle = handle;
        this.format = format;
        this.data = data;
        this.drop = drop;
    }

    @Override
    public void run() {
        display.startDragAndDrop(display.nativePtr, handle.mWindowId, format, data, drop);
    }
}
