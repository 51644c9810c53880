package com.drarovan.base.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads from an input stream and copies every byte read to an output stream as well, such as a
 * child process's output to this process's console.
 */
public class TeeInputStream extends FilterInputStream {

   private final OutputStream branch;

   public TeeInputStream(final InputStream input, final OutputStream branch) {
      super(input);
      this.branch = branch;
   }

   @Override
   public int read() throws IOException {
      final int b = super.read();
      if (b != -1) {
         branch.write(b);
         branch.flush();
      }
      return b;
   }

   @Override
   public int read(final byte[] bytes, final int offset, final int length) throws IOException {
      final int n = super.read(bytes, offset, length);
      if (n > 0) {
         branch.write(bytes, offset, n);
         branch.flush();
      }
      return n;
   }
}
