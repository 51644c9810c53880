/*
 * Returns readers and writers unchanged and reports "\n" as the line separator, adding no
 * conversion.
 */
package com.drarovan.base.io;

import java.io.Reader;
import java.io.Writer;

class PassThroughFormat extends LineFormat {
   @Override
   public Reader wrapReader(Reader reader) {
      return reader;
   }

   @Override
   public Writer wrapWriter(Writer writer) {
      return writer;
   }

   @Override
   public String lineSeparator() {
      return "\n";
   }
}
