/*
 * BinaryReader that forwards every byte-level operation unchanged to a wrapped stream and reports
 * a byte order fixed at construction. The inherited readers therefore decode multi-byte values in
 * that order. BinaryReader.wrap creates instances and reads the package-visible stream field to
 * rewrap the same source with another order.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

class OrderedInputStream extends BinaryReader {

   /**
    * There is no null check; the stream and order are stored as given.
    */
   OrderedInputStream(final InputStream stream, final ByteOrder order) {
      this.stream = stream;
      this.order = order;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read() throws IOException {
      return this.stream.read();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read(final byte[] bytes) throws IOException {
      return this.stream.read(bytes);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int read(final byte[] bytes, final int start, final int length) throws IOException {
      return this.stream.read(bytes, start, length);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public long skip(final long n) throws IOException {
      return this.stream.skip(n);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int available() throws IOException {
      return this.stream.available();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void close() throws IOException {
      this.stream.close();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   synchronized public void mark(final int readlimit) {
      // Delegated mark and reset hold this object's monitor.
      this.stream.mark(readlimit);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   synchronized public void reset() throws IOException {
      this.stream.reset();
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
   public ByteOrder getByteOrder() {
      return this.order;
   }

   private final ByteOrder order;
   /**
    * Package-private so BinaryReader.wrap can reach the inner stream and avoid nesting wrappers.
    */
   final InputStream stream;

}
