package com.drarovan.base.io;

import java.io.File;

/**
 * A folder read as a source of files, such as the folder a plug-in store scans.
 */
public class FileSource extends FilePath {

    public FileSource(File file) {
        super(file);
    }
}
