package com.drarovan.flt.packaging.manager;

import java.io.File;

/**
 * A package repository in a local folder, such as a packs folder or the folder of a package file.
 */
public class DirectoryRepository implements PackageRepository {

    private final File directory;

    public DirectoryRepository(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }
}
