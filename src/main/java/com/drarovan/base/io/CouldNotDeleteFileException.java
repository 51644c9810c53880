package com.drarovan.base.io;

import java.io.File;

/**
 * Raised when a file could not be deleted.
 */
public class CouldNotDeleteFileException extends Exception {

   private final File file;

   public CouldNotDeleteFileException(final File file) {
      super("Could not delete file " + file);
      this.file = file;
   }

   public File getFile() {
      return file;
   }
}
