/*
 * Presents a stream that starts a given number of bytes in, seeking the underlying stream lazily
 * on the first read, skip or available call. The seek happens once under a lock. A failure is
 * stored and rethrown on every later call, so the stream is never read from an unknown position.
 * mark and reset do nothing, and close closes the underlying stream without seeking.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;

import static unnamed.Assertions2.check;

public class OffsetInputStream extends BaseInputStream {

   public static InputStream create(final InputStream stream, final long offset) {
      assert check(offset >= 0);
      // An offset of zero needs no seek, so the caller gets the original stream back.
      if (offset == 0) {
         return stream;
      }
      return new OffsetInputStream(stream, offset);
   }

   private OffsetInputStream(final InputStream stream, final long offset) {
      assert check(stream != null);
      assert check(offset > 0);
      this.stream = stream;
      this.offset = offset;
   }

   private void ensureSeeked() throws IOException {
      synchronized (lock) {
         if (!seeked) {
            assert check(seekError == null);
            // seeked is set before the attempt, so a failed seek is never retried; later calls hit
            // the stored error instead.
            seeked = true;
            try {
               FileUtils2.seek(stream, offset);
            }
            catch (final IOException e) {
               // The same exception instance is rethrown on each later call.
               seekError = new IOException("Error seeking to offset in input stream", e);
               throw seekError;
            }
         }
         else if (seekError != null) {
            throw seekError;
         }
      }
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read() throws IOException {
      ensureSeeked();
      return stream.read();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read(final byte[] bytes) throws IOException {
      ensureSeeked();
      return stream.read(bytes);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read(final byte[] bytes, final int offset, final int length) throws IOException {
      ensureSeeked();
      return stream.read(bytes, offset, length);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public long skip(final long n) throws IOException {
      ensureSeeked();
      return stream.skip(n);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int available() throws IOException {
      ensureSeeked();
      return stream.available();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void mark(final int readlimit) {
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void reset() {
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean markSupported() {
      return false;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void close() throws IOException {
      stream.close();
   }

   private final Object lock = new Object();
   private final InputStream stream;
   private final long offset;
   /**
    * seeked becomes true at the first attempt, and seekError is non-null only if that attempt
    * failed; both are accessed under lock.
    */
   private boolean seeked;
   private IOException seekError;

}
