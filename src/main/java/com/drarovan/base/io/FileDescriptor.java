package com.drarovan.base.io;

import unnamed.CacheFile;

/**
 * Names the file that describes a file: the file itself, or for a bundle the description file
 * inside it.
 */
public final class FileDescriptor {

    private final CacheFile file;

    private FileDescriptor(CacheFile file) {
        this.file = file;
    }

    public static FileDescriptor of(CacheFile file) {
        return new FileDescriptor(file);
    }

    @Override
    public String toString() {
        return file.toString();
    }
}
