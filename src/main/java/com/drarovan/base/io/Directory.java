package com.drarovan.base.io;

import java.io.File;

/**
 * A folder of the file system.
 */
public class Directory extends FilePath {

    public Directory(File file) {
        super(file);
    }
}
