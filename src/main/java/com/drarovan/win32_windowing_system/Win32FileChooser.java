/*
 * File-chooser content that holds each chosen path as a File object and reports itself as not
 * analyzable.
 */
package com.drarovan.win32_windowing_system;

import java.io.File;

import unnamed.ClipboardContent;

class Win32FileChooser extends ClipboardContent {

    public Win32FileChooser(Win32Display display, boolean multipleSelections) {
        super(display);
        setChanged(multipleSelections);
    }

    @Override
    public boolean isAnalyzable() {
        return false;
    }

    /**
     * Each call adds another File; earlier paths are kept.
     */
    public void setPath(String path) {
        this.addObject(new File(path));
    }

    String path = "";
}
