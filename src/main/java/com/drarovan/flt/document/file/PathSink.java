package com.drarovan.flt.document.file;

import java.io.File;

/**
 * Receives file paths or files.
 */
public interface PathSink {
    void acceptPath(String filePath);

    void acceptFile(File file);
}
