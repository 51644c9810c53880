package com.drarovan.base.io;

import java.io.IOException;

/**
 * IOException subtype for binary read and write failures.
 */
public class BinaryIOException extends IOException {

   /**
    * Create binary I/O exception without message.
    */
   public BinaryIOException() {
      super();
   }

   /**
    * Create binary I/O exception.
    * @param message The message
    */
   public BinaryIOException(final String message) {
      super(message);
   }

   /**
    * Create binary I/O exception.
    * @param message The message
    * @param cause The cause
    */
   public BinaryIOException(final String message, final Throwable cause) {
      super(message, cause);
   }

}
