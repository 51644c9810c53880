package com.drarovan.base.io;

import java.io.File;

/**
 * A directory, or something inside it, could not be deleted.
 */
public class CouldNotDeleteDirectoryException extends Exception {

    private final File directory;

    public CouldNotDeleteDirectoryException(File directory) {
        super("Could not delete directory " + directory);
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }
}
