/*
 * Output stream base that holds a Writer for subclasses. flush and close pass straight through to
 * the writer, and byte writing is left to subclasses.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.Writer;

public abstract class WriterBackedStream extends BaseOutputStream {

   protected WriterBackedStream(final Writer writer) {
      this.writer = writer;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void close() throws IOException {
      this.writer.close();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void flush() throws IOException {
      this.writer.flush();
   }

   protected Writer writer;

}
