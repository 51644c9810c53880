/*
 * Adapts a RandomAccessFile to InputStream, reading from and advancing the file's current pointer.
 * The file is closed only when the constructor flag asks for it, so a caller can keep using a
 * shared file afterward.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class RandomAccessFileStream  extends InputStream {

   private final RandomAccessFile file;
   private final boolean closeFile;

   public RandomAccessFileStream(final RandomAccessFile file,final boolean closeFile) {
      this.file = file;
      this.closeFile = closeFile;
   }

   @Override
   public int available() throws IOException {
      // Gives the bytes remaining from the pointer to the end, capped to int: a length of 10 with
      // the pointer at 4 gives 6.
      return (int) Math.min(Integer.MAX_VALUE, this.file.length() - this.file.getFilePointer());
   }

   @Override
   public void close() throws IOException {
      if (this.closeFile) {
         this.file.close();
      }
   }

   @Override
   public int read() throws IOException {
      return this.file.read();
   }

   @Override
   public int read(byte[] bytes,int offset,int length) throws IOException{
      return this.file.read(bytes,offset, length);
   }

   @Override
   public long skip(long n) throws IOException {
      // Requests above Integer.MAX_VALUE are cut to that value, so one call may skip fewer than n
      // bytes. It returns the bytes actually skipped.
      return this.file.skipBytes((int) Math.min(Integer.MAX_VALUE, n));
   }


}
