/*
 * Declares an abstract InputStream whose subclasses must supply single-byte reads, ranged array
 * reads and their own close.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseInputStream extends InputStream {
   @Override
   public abstract int read() throws IOException;

   @Override
   public abstract int read(byte[] buffer, int offset, int length) throws IOException;

   @Override
   public abstract void close() throws IOException;
}
