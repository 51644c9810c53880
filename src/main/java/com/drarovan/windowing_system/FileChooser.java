package com.drarovan.windowing_system;

import java.io.File;
import java.io.FileFilter;

import unnamed.*;

/**
 * File chooser, as its callers use it.
 */
public class FileChooser {
    private FileFilter fileFilter;
    private File initialFile;
    private java.util.function.Consumer resultListener;
    private String title;


    public void addFilter(FileFilter fileFilter) {
        this.fileFilter = fileFilter;
    }

    public void setInitialFile(File file) {
        this.initialFile = file;
    }

    public void setResultListener(java.util.function.Consumer consumer) {
        this.resultListener = consumer;
    }

    public void setTitle(String text) {
        this.title = text;
    }

    public void show() {
    }
}
