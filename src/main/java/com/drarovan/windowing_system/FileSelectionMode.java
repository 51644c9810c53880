package com.drarovan.windowing_system;

/**
 * Defines which entries a file dialog lets the user select.
 */
public enum FileSelectionMode {
   FILE_OR_DIRECTORY,
   FILE_ONLY,
   DIRECTORY_ONLY;
}
