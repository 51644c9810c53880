package com.drarovan.base.io;

import java.io.IOException;
import java.io.Reader;

/**
 * Bulk reads are built from single-char reads and stop at end of input.
 */
public abstract class SingleCharReader extends Reader {

   protected SingleCharReader() {
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read(final char[] chars, final int offset, final int length) throws IOException {
      int read;
      for (read = 0; read < length; ++read) {
         final int c = this.read();
         if (c == -1) {
            break;
         }
         final char ch = (char) c;
         chars[offset + read] = ch;
      }
      // The count can be short of length. When at end of input it is -1.
      return read == 0 && length > 0 ? -1 : read;
   }

   public abstract int read() throws IOException;

}
