/*
 * Reads bytes and primitive values from a ByteBuffer, advancing its position. Multi-byte values
 * use the buffer's own byte order, which getByteOrder reports. Mark and reset are not offered.
 */
package com.drarovan.base.io;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferInputStream extends BinaryReader {
   private final ByteBuffer buffer;

   public ByteBufferInputStream(ByteBuffer buffer) {
      this.buffer = buffer;
   }

   @Override
   public ByteOrder getByteOrder() {
      return this.buffer.order();
   }

   @Override
   public int read() {
      if (this.buffer.remaining() == 0) {
         return -1;
      } else {
         // Masking with 255 turns a stored byte of -1 into 255, so only the true end of data
         // returns -1.
         int value = this.buffer.get() & 255;
         return value;
      }
   }

   @Override
   public int read(byte[] bytes) {
      return this.read(bytes, 0, bytes.length);
   }

   @Override
   public int read(byte[] bytes, int offset, int length) {
      // A zero-length request returns 0 before the end check, so it never reports -1.
      if (length == 0) {
         return 0;
      } else {
         int remaining = this.buffer.remaining();
         if (remaining == 0) {
            return -1;
         } else {
            // Copies what is there, up to length: 10 bytes left and 16 asked gives 10.
            int count = Math.min(remaining, length);
            this.buffer.get(bytes, offset, count);
            return count;
         }
      }
   }

   @Override
   public long skip(long count) throws EOFException {
      // Unlike InputStream.skip, asking past the end throws instead of skipping fewer bytes, and
      // the position stays put.
      if (count > (long)this.buffer.remaining()) {
         throw new EOFException();
      } else {
         this.buffer.position((int)((long)this.buffer.position() + count));
         return count;
      }
   }

   @Override
   public int available() {
      // Counts the bytes left between position and limit.
      return this.buffer.remaining();
   }

   @Override
   public void close() {
   }

   @Override
   public void mark(int readLimit) {
   }

   @Override
   public void reset() throws IOException {
      throw new IOException("mark/reset not supported on ByteBufferInputStream");
   }

   @Override
   public boolean markSupported() {
      return false;
   }

   @Override
   public short readShort() throws EOFException {
      // Each typed read checks the remaining count first, so a short buffer throws EOFException
      // and leaves the position unchanged, rather than letting the buffer throw its own exception.
      if (this.buffer.remaining() < 2) {
         throw new EOFException();
      } else {
         short s = this.buffer.getShort();
         return s;
      }
   }

   @Override
   public int readInt() throws EOFException {
      if (this.buffer.remaining() < 4) {
         throw new EOFException();
      } else {
         int i = this.buffer.getInt();
         return i;
      }
   }

   @Override
   public long readLong() throws EOFException {
      if (this.buffer.remaining() < 8) {
         throw new EOFException();
      } else {
         long l = this.buffer.getLong();
         return l;
      }
   }

   @Override
   public float readFloat() throws EOFException {
      if (this.buffer.remaining() < 4) {
         throw new EOFException();
      } else {
         float f = this.buffer.getFloat();
         return f;
      }
   }

   @Override
   public double readDouble() throws EOFException {
      if (this.buffer.remaining() < 8) {
         throw new EOFException();
      } else {
         double d = this.buffer.getDouble();
         return d;
      }
   }
}
