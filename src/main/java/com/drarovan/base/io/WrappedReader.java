/*
 * Base reader that holds another Reader in a protected field for subclasses to read from; closing
 * it closes that reader.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.Reader;

public abstract class WrappedReader extends SingleCharReader {

   public WrappedReader(final Reader reader) {
      this.reader = reader;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void close() throws IOException {
      this.reader.close();
   }

   protected Reader reader;

}
