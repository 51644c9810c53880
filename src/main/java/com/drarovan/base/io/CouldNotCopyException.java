package com.drarovan.base.io;

import java.io.File;

/**
 * Raised when a file or folder could not be copied or moved to its destination.
 */
public class CouldNotCopyException extends Exception {

   public CouldNotCopyException(final File source, final File target, final Throwable cause) {
      super("Could not copy " + source + " to " + target, cause);
   }
}
