/*
 * Wraps a File with value equality, so instances work as map keys; subclasses such as Directory
 * compare equal to a FilePath of the same file.
 */
package com.drarovan.base.io;

import java.io.File;

/**
 * A path in the file system that a reader or store works in.
 */
public class FilePath {

    private final File file;

    protected FilePath(File file) {
        this.file = file;
    }

    public static FilePath of(File file) {
        return new FilePath(file);
    }

    public File toFile() {
        return file;
    }

    public boolean exists() {
        return file.exists();
    }

    @Override
    public boolean equals(Object o) {
        // File.equals compares paths as written, not resolved, so "a/../b" differs from "b".
        return o instanceof FilePath && ((FilePath) o).file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
