/*
 * Wraps readers and writers in newline-converting versions and reports "\n" as the line separator.
 */
package com.drarovan.base.io;

import java.io.Reader;
import java.io.Writer;

class NewlineConvertingFormat extends LineFormat {
   @Override
   public Reader wrapReader(Reader reader) {
      return new NewlineConvertingReader(reader);
   }

   @Override
   public Writer wrapWriter(Writer writer) {
      return new NewlineConvertingWriter(writer);
   }

   @Override
   public String lineSeparator() {
      return "\n";
   }
}
