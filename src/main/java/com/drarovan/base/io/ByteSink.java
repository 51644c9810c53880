package com.drarovan.base.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Abstract OutputStream that makes subclasses implement every write, flush and close themselves
 * rather than inherit OutputStream's defaults.
 */
public abstract class ByteSink extends OutputStream {

   @Override
   public abstract void write(final int oneByte) throws IOException;

   @Override
   public abstract void write(final byte[] byteBuffer, final int offset, final int bytesToWrite) throws IOException;

   @Override
   public abstract void write(final byte[] byteBuffer) throws IOException;

   @Override
   public abstract void flush() throws IOException;

   @Override
   public abstract void close() throws IOException;
}
