package com.drarovan.base.io;

import java.io.File;

/**
 * Raised when a file could not be copied.
 */
public class CouldNotCopyFileException extends Exception {

   public CouldNotCopyFileException(final File source, final File target, final Throwable cause) {
      super("Could not copy file " + source + " to " + target, cause);
   }
}
