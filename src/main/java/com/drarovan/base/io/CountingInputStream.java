/*
 * Wraps a stream and counts the bytes consumed from a starting position given by the caller, so
 * getPosition reports an absolute offset. Each read and skip adds the count the inner stream
 * actually returns, and end of input adds nothing. Only one mark is tracked at a time: reset
 * restores the saved position and clears it, so mark and reset must alternate.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;

import static unnamed.IoChecks.require;

public class CountingInputStream extends InputStream {

   private final InputStream stream;
   /**
    * Holds the starting offset plus every byte read or skipped since. For example, a stream built
    * with 100 reports 105 after reading 5 bytes.
    */
   private long position;
   /**
    * Starts at -1, so the assertion in mark fails only after a mark that was never reset.
    */
   private long markPosition = -1L;

   public CountingInputStream(final InputStream stream, final long position) {
      assert require(stream != null);
      assert require(position >= 0);

      this.stream = stream;
      this.position = position;
   }

   public CountingInputStream(final InputStream stream) {
      this(stream, 0);
   }

   public long getPosition() {
      return this.position;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean markSupported() {
      return this.stream.markSupported();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public synchronized void mark(final int readlimit) {
      // The inner stream is marked before the position is recorded. A mark that was not followed
      // by a reset trips the assertion.
      this.stream.mark(readlimit);
      assert require(this.markPosition == -1L);
      this.markPosition = this.position;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public synchronized void reset() throws IOException {
      assert require(this.markPosition != -1L);
      this.stream.reset();
      // Rewinds the count to match the inner stream, then clears the mark, so a second reset
      // without a new mark fails the assertion.
      this.position = this.markPosition;
      this.markPosition = -1L;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read() throws IOException {
      final int b = this.stream.read();
      if (b == -1) {
         return -1;
      }
      ++this.position;
      return b;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read(final byte[] bytes) throws IOException {
      final int read = this.stream.read(bytes);
      if (read == -1) {
         return -1;
      }
      // Adds the actual count, which can be less than the array length; a read of 0 leaves the
      // position unchanged.
      this.position += read;
      return read;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read(final byte[] bytes, final int start, final int length) throws IOException {
      final int read = this.stream.read(bytes, start, length);
      if (read == -1) {
         return -1;
      }
      this.position += read;
      return read;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public long skip(final long n) throws IOException {
      final long skipped = this.stream.skip(n);
      // skip may skip fewer than n bytes, so the returned count, not n, is added.
      this.position += skipped;
      return skipped;
   }

}
