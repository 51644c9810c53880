package com.drarovan.windowing_system;

/**
 * What a file chooser lets the user pick; the names match those of FileSelectionMode.
 */
public enum FileMode {
    FILE_OR_DIRECTORY,
    FILE_ONLY,
    DIRECTORY_ONLY
}
