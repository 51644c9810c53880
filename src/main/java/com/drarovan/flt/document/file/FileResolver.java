package com.drarovan.flt.document.file;

import java.io.File;

/**
 * Finds the file that a name stands for, such as a name relative to the application's folder.
 */
public interface FileResolver {
    File resolve(String name);
}
