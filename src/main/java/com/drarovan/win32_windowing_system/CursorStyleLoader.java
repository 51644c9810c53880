/*
 * A file-selection callback that registers the chosen file's absolute path as the cursor style for
 * cursorId, sized from the ScaledCursor.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.ScaledCursor;

import java.io.File;

import unnamed.FileSelectedCallback;

class CursorStyleLoader implements FileSelectedCallback {

    final int cursorId;

    final ScaledCursor cursorImage;

    final Win32Display display;

    CursorStyleLoader(Win32Display display, int cursorId, ScaledCursor cursorImage) {
        this.display = display;
        this.cursorId = cursorId;
        this.cursorImage = cursorImage;
    }

    @Override
    public void onFileSelected(File file) {
        // The width and height are truncated to int, so a width of 32.7 is passed as 32.
        display.registerMouseCursorStyle(cursorId, file.getAbsolutePath(), (int) cursorImage.getWidth(),
                (int) cursorImage.getHeight());
    }

}
