/*
 * Localized exception that keeps the File passed at construction in a private field.
 */
package com.drarovan.base.io;

import java.io.File;

import unnamed.LocalizedException;

public class NotADirectoryException extends LocalizedException {

   public NotADirectoryException(final File file) {
      super();
      this.file = file;
   }

   private File file;

}
